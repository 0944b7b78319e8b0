/*
 * Four menu resource ids, 0x7f0D0000 through 0x7f0D0003, one per constant.
 */
package com.cyvolio.files;

public final class R$menu {
    public static final int menu_drawer=0x7f0D0000;
    public static final int menu_image_ocr=0x7f0D0001;
    public static final int menu_main=0x7f0D0002;
    public static final int menu_search=0x7f0D0003;
    
}
