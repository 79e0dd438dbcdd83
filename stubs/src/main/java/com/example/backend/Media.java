/*
 * Stands in for the media files of the app's backend (template pictures and GIFs, covers,
 * background music, preview videos, stickers, avatars). It makes small plain placeholders in
 * code: a PNG holds one solid shape, a GIF has several frames, a WAV is a short tone and an AVI
 * is a short uncompressed clip. Colours come from the file name, so different files look
 * different and the same name always gives the same bytes.
 */
package com.example.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Each named placeholder is built once and then cached, so later calls for the same name return
 * the same array. For a new name, make takes the pixel size from the name's prefix and derives the
 * colours from the hash of the name without its extension. It then hands them to one encoder: a
 * PNG shows a centred circle, and a GIF or AVI shows a square that moves from the left edge to the
 * right over its frames. A WAV is a one-second tone between 220 and 659 Hz, also chosen by that
 * hash.
 */
final class Media {
    /** Frames of every generated GIF; the template frame_info the server sends is built from it. */
    static final int GIF_FRAMES = 4;
    /** Delay of one GIF frame in milliseconds. */
    static final int GIF_DELAY_MS = 200;

    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    /** Returns the bytes of a named placeholder, or null when the extension is not one it makes. */
    byte[] get(String name) {
        String ext = extension(name);
        if (!ext.equals("png") && !ext.equals("gif") && !ext.equals("wav") && !ext.equals("avi")) {
            return null;
        }
        return cache.computeIfAbsent(name, Media::make);
    }

    static String contentType(String name) {
        switch (extension(name)) {
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "avi": return "video/x-msvideo";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    /** Side length in pixels for a name, by its prefix (the part before the first '_'). */
    static int size(String name) {
        String prefix = name.contains("_") ? name.substring(0, name.indexOf('_')) : name;
        boolean thumb = name.contains("_thumb");
        int size;
        switch (prefix) {
            case "avatar": size = 64; break;
            case "section": size = 48; break;
            case "paster":
            case "face": size = 96; break;
            default: size = 240;
        }
        return thumb ? size / 2 : size;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    private static byte[] make(String name) {
        int size = size(name);
        int hash = name.substring(0, name.lastIndexOf('.')).hashCode();
        int background = palette(hash);
        int shape = palette(hash >>> 8) ^ 0xFFFFFF;
        switch (extension(name)) {
            case "png": return png(size, size, circle(size, background, shape));
            case "gif": return gif(size, background, shape);
            case "wav": return wav(220 + Math.floorMod(hash, 440));
            default: return avi(64, 8, background, shape);
        }
    }

    private static int palette(int seed) {
        int r = 64 + Math.floorMod(seed * 31, 160);
        int g = 64 + Math.floorMod(seed * 17 + 50, 160);
        int b = 64 + Math.floorMod(seed * 7 + 100, 160);
        return (r << 16) | (g << 8) | b;
    }

    private static int[] circle(int size, int background, int shape) {
        int[] rgb = new int[size * size];
        double c = (size - 1) / 2.0;
        double r = size * 0.3;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double dx = x - c;
                double dy = y - c;
                rgb[y * size + x] = dx * dx + dy * dy <= r * r ? shape : background;
            }
        }
        return rgb;
    }

    /** A square that moves one step to the right on every frame. */
    private static boolean inSquare(int x, int y, int size, int frame, int frames) {
        int side = size / 3;
        int left = (size - side) * frame / Math.max(1, frames - 1);
        int top = (size - side) / 2;
        return x >= left && x < left + side && y >= top && y < top + side;
    }

    // ---- PNG (RGB, 8 bits, no filter) ----

    static byte[] png(int width, int height, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int p = rgb[y * width + x];
                raw.write(p >> 16 & 0xFF);
                raw.write(p >> 8 & 0xFF);
                raw.write(p & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, width);
        int32(ihdr, height);
        ihdr.write(8);
        ihdr.write(2);
        ihdr.write(0);
        ihdr.write(0);
        ihdr.write(0);
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }

    // ---- GIF89a (two colours, LZW, looping) ----

    static byte[] gif(int size, int background, int shape) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes(StandardCharsets.US_ASCII), 0, 6);
        le16(out, size);
        le16(out, size);
        out.write(0xF1); // global colour table of 4 entries
        out.write(0);
        out.write(0);
        int[] colours = {background, shape, 0, 0xFFFFFF};
        for (int c : colours) {
            out.write(c >> 16 & 0xFF);
            out.write(c >> 8 & 0xFF);
            out.write(c & 0xFF);
        }
        // NETSCAPE2.0 loop forever
        out.write(0x21);
        out.write(0xFF);
        out.write(11);
        out.write("NETSCAPE2.0".getBytes(StandardCharsets.US_ASCII), 0, 11);
        out.write(3);
        out.write(1);
        le16(out, 0);
        out.write(0);
        for (int f = 0; f < GIF_FRAMES; f++) {
            out.write(0x21);
            out.write(0xF9);
            out.write(4);
            out.write(0x04); // disposal: leave in place
            le16(out, GIF_DELAY_MS / 10);
            out.write(0);
            out.write(0);
            out.write(0x2C);
            le16(out, 0);
            le16(out, 0);
            le16(out, size);
            le16(out, size);
            out.write(0);
            byte[] pixels = new byte[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = (byte) (inSquare(x, y, size, f, GIF_FRAMES) ? 1 : 0);
                }
            }
            int minCodeSize = 2;
            out.write(minCodeSize);
            byte[] data = lzw(pixels, minCodeSize);
            for (int i = 0; i < data.length; i += 255) {
                int n = Math.min(255, data.length - i);
                out.write(n);
                out.write(data, i, n);
            }
            out.write(0);
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    private static byte[] lzw(byte[] pixels, int minCodeSize) {
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        BitWriter bits = new BitWriter();
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = minCodeSize + 1;
        int next = end + 1;
        bits.write(clear, codeSize);
        int prefix = pixels[0] & 0xFF;
        for (int i = 1; i < pixels.length; i++) {
            int c = pixels[i] & 0xFF;
            int key = prefix << 8 | c;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            bits.write(prefix, codeSize);
            if (next < 4000) {
                table.put(key, next++);
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                bits.write(clear, codeSize);
                table.clear();
                codeSize = minCodeSize + 1;
                next = end + 1;
            }
            prefix = c;
        }
        bits.write(prefix, codeSize);
        bits.write(end, codeSize);
        return bits.toByteArray();
    }

    private static final class BitWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int buffer;
        private int count;

        void write(int code, int size) {
            buffer |= code << count;
            count += size;
            while (count >= 8) {
                out.write(buffer & 0xFF);
                buffer >>>= 8;
                count -= 8;
            }
        }

        byte[] toByteArray() {
            if (count > 0) {
                out.write(buffer & 0xFF);
                buffer = 0;
                count = 0;
            }
            return out.toByteArray();
        }
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xFF);
        out.write(v >>> 8 & 0xFF);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        le16(out, v & 0xFFFF);
        le16(out, v >>> 16);
    }

    private static void fourcc(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, 4);
    }

    // ---- WAV (PCM 16 bits mono, 8 kHz, one second) ----

    static byte[] wav(int hz) {
        int rate = 8000;
        int samples = rate;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fourcc(out, "RIFF");
        le32(out, 36 + samples * 2);
        fourcc(out, "WAVE");
        fourcc(out, "fmt ");
        le32(out, 16);
        le16(out, 1);
        le16(out, 1);
        le32(out, rate);
        le32(out, rate * 2);
        le16(out, 2);
        le16(out, 16);
        fourcc(out, "data");
        le32(out, samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1.0, Math.min(i, samples - i) / 400.0);
            le16(out, (short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000 * fade));
        }
        return out.toByteArray();
    }

    // ---- AVI (uncompressed 24-bit frames, 8 fps) ----

    static byte[] avi(int size, int frames, int background, int shape) {
        int stride = (size * 3 + 3) & ~3;
        int frameBytes = stride * size;

        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        fourcc(movi, "movi");
        ByteArrayOutputStream idx = new ByteArrayOutputStream();
        for (int f = 0; f < frames; f++) {
            int offset = movi.size();
            fourcc(movi, "00db");
            le32(movi, frameBytes);
            for (int y = size - 1; y >= 0; y--) {
                for (int x = 0; x < size; x++) {
                    int p = inSquare(x, y, size, f, frames) ? shape : background;
                    movi.write(p & 0xFF);
                    movi.write(p >> 8 & 0xFF);
                    movi.write(p >> 16 & 0xFF);
                }
                for (int pad = size * 3; pad < stride; pad++) {
                    movi.write(0);
                }
            }
            fourcc(idx, "00db");
            le32(idx, 0x10);
            le32(idx, offset);
            le32(idx, frameBytes);
        }

        ByteArrayOutputStream strl = new ByteArrayOutputStream();
        fourcc(strl, "strl");
        fourcc(strl, "strh");
        le32(strl, 56);
        fourcc(strl, "vids");
        fourcc(strl, "DIB ");
        le32(strl, 0);
        le16(strl, 0);
        le16(strl, 0);
        le32(strl, 0);
        le32(strl, 1);      // scale
        le32(strl, 8);      // rate: 8 fps
        le32(strl, 0);
        le32(strl, frames);
        le32(strl, frameBytes);
        le32(strl, -1);
        le32(strl, 0);
        le16(strl, 0);
        le16(strl, 0);
        le16(strl, size);
        le16(strl, size);
        fourcc(strl, "strf");
        le32(strl, 40);
        le32(strl, 40);
        le32(strl, size);
        le32(strl, size);
        le16(strl, 1);
        le16(strl, 24);
        le32(strl, 0);
        le32(strl, frameBytes);
        le32(strl, 0);
        le32(strl, 0);
        le32(strl, 0);
        le32(strl, 0);

        ByteArrayOutputStream hdrl = new ByteArrayOutputStream();
        fourcc(hdrl, "hdrl");
        fourcc(hdrl, "avih");
        le32(hdrl, 56);
        le32(hdrl, 125000); // microseconds per frame
        le32(hdrl, frameBytes * 8);
        le32(hdrl, 0);
        le32(hdrl, 0x10);   // has index
        le32(hdrl, frames);
        le32(hdrl, 0);
        le32(hdrl, 1);
        le32(hdrl, frameBytes);
        le32(hdrl, size);
        le32(hdrl, size);
        le32(hdrl, 0);
        le32(hdrl, 0);
        le32(hdrl, 0);
        le32(hdrl, 0);
        fourcc(hdrl, "LIST");
        le32(hdrl, strl.size());
        hdrl.write(strl.toByteArray(), 0, strl.size());

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        fourcc(body, "AVI ");
        fourcc(body, "LIST");
        le32(body, hdrl.size());
        body.write(hdrl.toByteArray(), 0, hdrl.size());
        fourcc(body, "LIST");
        le32(body, movi.size());
        body.write(movi.toByteArray(), 0, movi.size());
        fourcc(body, "idx1");
        le32(body, idx.size());
        body.write(idx.toByteArray(), 0, idx.size());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        fourcc(out, "RIFF");
        le32(out, body.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }
}
