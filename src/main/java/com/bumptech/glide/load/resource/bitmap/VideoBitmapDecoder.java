/*
 * Decodes one still frame of a video, read through a ParcelFileDescriptor, into a Bitmap resource
 * tied to the given BitmapPool. Two disk options choose the frame: a is a frame time in
 * microseconds, and b is a retrieval flag. Each option's cache key updater hashes its value, so
 * requests for different frames get different cache keys. handles() probes the source by setting
 * it on a throwaway MediaMetadataRetriever, and decode() does the same before asking for the
 * frame. Every retriever comes from factory e and is released in a finally block.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Decodes a single {@link Bitmap} from a video {@link android.os.ParcelFileDescriptor}.
 */
public class VideoBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  /**
   * Target frame time in microseconds. The default -1 means no specific time, and decode() then
   * asks the retriever for its default frame.
   */
  public static final Option<Long> a =
      Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", -1L,
          new Option.CacheKeyUpdater<Long>() {
            // Eight-byte scratch buffer shared by all updates, which is why it is locked. For
            // value 1000 it writes the big-endian bytes 00 00 00 00 00 00 03 E8 after the key
            // bytes.
            private final ByteBuffer a = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);

            @Override
            public void update(byte[] keyBytes, Long value, MessageDigest messageDigest) {
              messageDigest.update(keyBytes);
              synchronized (a) {
                ((Buffer) a).position(0);
                messageDigest.update(a.putLong(value).array());
              }
            }
          });

  /**
   * Flag passed as the second argument of getFrameAtTime. When it is null, decode() uses the
   * one-argument call.
   */
  public static final Option<Integer> b =
      Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
          (Integer) null, new Option.CacheKeyUpdater<Integer>() {
            private final ByteBuffer a = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);

            @Override
            public void update(byte[] keyBytes, Integer value, MessageDigest messageDigest) {
              // A null flag adds nothing to the digest, not even the key bytes.
              if (value == null) {
                return;
              }

              messageDigest.update(keyBytes);
              synchronized (a) {
                ((Buffer) a).position(0);
                messageDigest.update(a.putInt(value).array());
              }
            }
          });

  /**
   * Default factory shared by every decoder built through the public constructor.
   */
  private static final MediaMetadataRetrieverFactory c =
      new MediaMetadataRetrieverFactory();

  private final BitmapPool d;
  private final MediaMetadataRetrieverFactory e;

  public VideoBitmapDecoder(BitmapPool bitmapPool) {
    this(bitmapPool, c);
  }

  /**
   * Package-private constructor that lets a caller supply its own retriever factory.
   */
  VideoBitmapDecoder(BitmapPool bitmapPool, MediaMetadataRetrieverFactory factory) {
    this.d = bitmapPool;
    e = factory;
  }

  @Override
  public boolean handles(ParcelFileDescriptor source, Options options) throws IOException {
    boolean result = false;
    // Any RuntimeException from setDataSource leaves result false, so an unreadable source is
    // reported as not handled. The retriever is released either way.
    MediaMetadataRetriever retriever = e.a();
    try {
      retriever.setDataSource(source.getFileDescriptor());
      result = true;
    } catch (RuntimeException e) {
      // Ignore, just return false.
    } finally {
      retriever.release();
    }
    return result;
  }

  @Override
  public Resource<Bitmap> decode(ParcelFileDescriptor resource, int outWidth, int outHeight,
      Options options) throws IOException {
    long frameTimeMicros = options.get(a);
    // -1 is the only negative value accepted, so -5 throws and 0 asks for the frame at time zero.
    if (frameTimeMicros < 0 && frameTimeMicros != -1L) {
      throw new IllegalArgumentException(
          "Requested frame must be non-negative, or DEFAULT_FRAME, given: " + frameTimeMicros);
    }
    Integer frameOption = options.get(b);

    MediaMetadataRetriever mediaMetadataRetriever = e.a();
    Bitmap result;
    try {
      mediaMetadataRetriever.setDataSource(resource.getFileDescriptor());
      // With -1, b is ignored. With 2000000 and b null, getFrameAtTime(2000000) runs. With b set,
      // the flag is passed as well.
      if (frameTimeMicros == -1L) {
        result = mediaMetadataRetriever.getFrameAtTime();
      } else if (frameOption == null) {
        result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros);
      } else {
        result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, frameOption);
      }
    } finally {
      mediaMetadataRetriever.release();
    }
    // The descriptor is closed only when decoding succeeds, because an exception from the
    // retriever skips this line.
    resource.close();
    return BitmapResource.obtain(result, d);
  }

  /**
   * A() returns a new retriever on every call, so each handles() or decode() call gets its own.
   */
  static class MediaMetadataRetrieverFactory {
    public MediaMetadataRetriever a() {
      return new MediaMetadataRetriever();
    }
  }
}
