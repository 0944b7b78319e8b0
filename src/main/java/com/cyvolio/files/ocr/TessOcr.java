/*
 * Abstract Ocr base that WholeTessOcr extends; it declares no members of its own.
 */
package com.cyvolio.files.ocr;

public abstract class TessOcr implements Ocr {
    
}
