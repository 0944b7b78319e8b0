/*
 * Robolectric tests of OCR from the crop screen. A rendered picture is written to storage and
 * ImageCropActivity is opened on it. The OCR button's outcome is then checked through dialogs,
 * toasts, the clipboard and the file's stored summary. Native graphics mode lets bitmaps be drawn
 * and compressed to real PNG bytes. Each failure case sets the server address through the
 * SERVER_URL meta-data, pointing it at a local HttpServer or at an address that should fail to
 * connect, to reach its error message.
 */
package com.cyvolio.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import com.cyvolio.files.activity.ImageCropActivity;
import com.cyvolio.files.dialog.OcrResultDialog;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FilelistManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Random;

/**
 * OCR of a screenshot's region through the app's server (the stand-in, with tesseract).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest extends AppTest {

    /**
     * Stores the bitmap as a lossless PNG under a picture folder and returns the written file.
     */
    File picture(String name, Bitmap bitmap) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return putFile("tencent/MicroMsg/WeiXin/" + name, ScanTest.at(10, 5), png.toByteArray());
    }

    /**
     * Opens the crop screen with the image path and group extras. The whole window is drawn into
     * an offscreen bitmap on each await step until the OCR button becomes visible.
     */
    ImageCropActivity crop(File file) {
        Intent intent = new Intent(app, ImageCropActivity.class).putExtra("image_path", file.getPath())
                .putExtra("group_name", "WeChat pictures").putExtra("from", 3)
                .putExtra("app_name", "WeChat").putExtra("package_name", "com.tencent.mm");
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        View button = activity.findViewById(R.id.btn_ocr_request);
        View screen = activity.getWindow().getDecorView();
        // A canvas the size of the laid-out window, reused for every draw in the await.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        await(() -> {
            screen.draw(canvas); // the picture view loads its tiles as it is drawn
            return button.getVisibility() == View.VISIBLE;
        });
        return activity;
    }

    void serverAt(String url) {
        // Writes into the package's meta-data through the shadow package info, so SERVER_URL reads
        // the given address from then on.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", url);
    }

    @Test
    public void croppedTextIsReadStoredCopiedAndTheSameCropNeedsNoUpload() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(72);
        paint.setColor(Color.BLACK);
        // Large black text on a white background gives the OCR one clear word; the assertion only
        // needs the result to contain HELLO.
        canvas.drawText("HELLO", 140, 390, paint);
        File file = picture("words.png", bitmap);
        AppScanConfigManager.getInstance(app).loadConfigFromAssets(app);
        // Scans storage first so the file has a FileItem whose summary can be checked, and waits
        // until a scan state of 3 has been posted.
        FilelistManager.getInstance(app).startScan();
        await(() -> scanStates.contains(3));

        ImageCropActivity activity = crop(file);
        activity.findViewById(R.id.btn_ocr_request).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof OcrResultDialog);
        EditText text = ShadowDialog.getLatestDialog().findViewById(R.id.content_et);
        assertTrue(text.getText().toString(), text.getText().toString().contains("HELLO"));
        // The recognised text is stored as the file's summary asynchronously, so the equality is
        // awaited.
        await(() -> text.getText().toString().equals(FilelistManager.getInstance(app).findFileItem(file.getPath()).getFileSummary()));
        ShadowDialog.getLatestDialog().findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idle(); // the buttons take a tap again
        // Text edited in the dialog and saved with finish must replace the stored summary.
        text.setText("HELLO THERE");
        ShadowDialog.getLatestDialog().findViewById(R.id.finish_btn).performClick();
        await(() -> "HELLO THERE".equals(FilelistManager.getInstance(app).findFileItem(file.getPath()).getFileSummary()));
        // The next check follows the click with no await, so a new OcrResultDialog for a crop that
        // was already read must appear at once.
        Dialog shown = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_ocr_request).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog() instanceof OcrResultDialog);
    }

    @Test
    public void failuresReachTheUserWithTheirWords() throws Exception {
        // A 1600 by 1600 picture of random opaque colours compresses poorly into a large PNG, and
        // the crop must then report ocr_status_too_large_image. The fixed seed keeps the pixels
        // the same on every run.
        Bitmap noise = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[1600 * 1600];
        Random random = new Random(1);
        // OR-ing in the alpha byte makes every pixel opaque while the low 24 bits stay random.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        noise.setPixels(pixels, 0, 1600, 0, 0, 1600, 1600);
        crop(picture("noise.png", noise)).findViewById(R.id.btn_ocr_request).performClick();
        await(() -> app.getString(R.string.ocr_status_too_large_image).equals(ShadowToast.getTextOfLatestToast()));

        Bitmap plain = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        File file = picture("plain.png", plain);
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer failing = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        failing.createContext("/", exchange -> {
            // Paths ending in upload get an image id, and every other path gets a status body;
            // with these answers the test expects the ocr_server_error toast.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("upload") ? "{imageId:'1'}" : "{status:7}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        serverAt("http://localhost:" + failing.getAddress().getPort() + "/");
        crop(file).findViewById(R.id.btn_ocr_request).performClick();
        await(() -> app.getString(R.string.ocr_server_error).equals(ShadowToast.getTextOfLatestToast()));
        // stop(0) closes the server at once, without waiting for open exchanges.
        failing.stop(0);

        // An address that should fail to connect must give the no_network toast.
        serverAt("http://localhost:9/");
        crop(file).findViewById(R.id.btn_ocr_request).performClick();
        await(() -> app.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()));
    }
}
