/*
 * Picasso request handler that turns "video" and "audio" URIs, whose path is a local file, into
 * bitmaps. Video files get a MINI_KIND frame thumbnail from ThumbnailUtils. Audio files get their
 * first embedded artwork, read with jaudiotagger and decoded with BitmapFactory. Any failure is
 * logged, and the request still completes with a null bitmap.
 */
package com.cyvolio.files.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.Tag;

public class SearchDetailVideoRequestHandler extends RequestHandler {
    /**
     * Constant strings, which lets load use them as switch case labels.
     */
    public final String videoScheme = "video";
    public final String audioScheme = "audio";

    final SearchDetailNormalController controller;

    public SearchDetailVideoRequestHandler(final SearchDetailNormalController controller) {
        this.controller = controller;
    }

    @Override
    public Result load(Request data, int networkPolicy) {
        Bitmap bitmap = null;

        try {
            AudioFile audioFile;
            Tag tag;
            String scheme = data.uri.getScheme();

            switch (scheme) {
                case videoScheme:
                    bitmap = ThumbnailUtils.createVideoThumbnail(data.uri.getPath(),
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    break;
                case audioScheme:
                    audioFile = AudioFileIO.read(new File(data.uri.getPath()));
                    tag = audioFile.getTag();
                    // A file without artwork throws here and ends in the catch with a null bitmap.
                    byte[] binArt = tag.getFirstArtwork().getBinaryData();

                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPurgeable = true;
                    bitmap = BitmapFactory.decodeByteArray(binArt, 0, binArt.length, opts);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "getEmbeddedPicture Error", e);
        }

        // Reported as loaded from disk in every case, including a null bitmap.
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }

    /**
     * Claims a request only by its URI scheme; the file itself is not checked here.
     */
    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();

        return videoScheme.equals(scheme) || audioScheme.equals(scheme);
    }
}
