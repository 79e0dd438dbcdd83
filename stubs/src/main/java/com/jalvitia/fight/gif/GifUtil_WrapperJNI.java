// Stand-in for the native "gifutil" library (SWIG wrapper GifUtil_WrapperJNI): decodes and encodes
// GIFs with the JDK's javax.imageio GIF reader and writer. Each native object is a Gif kept under
// its handle. Decoded frames are composited into full frames of the logical screen size (frame
// offsets, disposal, transparency) and handed to GifUtil through its callbacks setWH(w, h) and
// addFrame(int[] argb, int delayMs). Encoded frames arrive as four byte planes (alpha, red, green,
// blue) and are written with their delay in ms (the GIF stores hundredths); a frame added without a
// delay keeps the delay of the decoded frame at the same index, else 100 ms.
package com.jalvitia.fight.gif;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every method here is plain Java, whereas the methods of a SWIG JNI class are declared static
 * native and run compiled code.
 */
public class GifUtil_WrapperJNI {
    private static final int DEFAULT_DELAY_MS = 100;
    private static final String GIF_IMAGE_FORMAT = "javax_imageio_gif_image_1.0";
    private static final String GIF_STREAM_FORMAT = "javax_imageio_gif_stream_1.0";

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Gif> objects = new ConcurrentHashMap<>();

    /** State of one native GifUtil object. */
    private static class Gif {
        int width, height;
        int encodeWidth, encodeHeight;
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        ImageWriter writer;
        ImageOutputStream output;
        int written;
    }

    private static Gif gif(long cPtr) {
        Gif gif = objects.get(cPtr);
        if (gif == null) {
            throw new IllegalStateException("GifUtil native object " + cPtr + " was deleted");
        }
        return gif;
    }

    /**
     * SWIG hands Java the address of the C++ object as this long, but here the handle is a counter
     * from nextHandle, starting at 1, that only serves as a key into the objects map.
     */
    public static long new_GifUtil() {
        long handle = nextHandle.getAndIncrement();
        objects.put(handle, new Gif());
        return handle;
    }

    public static void delete_GifUtil(long cPtr) {
        Gif gif = objects.remove(cPtr);
        if (gif != null) {
            closeQuietly(gif);
        }
    }

    /*** decoding ***/

    public static void GifUtil_decodeGifFrame(long cPtr, GifUtil self, String filename) {
        Gif gif = gif(cPtr);
        gif.frames.clear();
        gif.delays.clear();
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(filename))) {
            if (in == null) {
                throw new IOException("cannot open " + filename);
            }
            reader.setInput(in, false, false);
            int width = 0, height = 0;
            IIOMetadata streamMetadata = reader.getStreamMetadata();
            if (streamMetadata != null) {
                Node screen = child(streamMetadata.getAsTree(GIF_STREAM_FORMAT), "LogicalScreenDescriptor");
                if (screen != null) {
                    width = intAttr(screen, "logicalScreenWidth", 0);
                    height = intAttr(screen, "logicalScreenHeight", 0);
                }
            }
            List<BufferedImage> images = new ArrayList<>();
            List<Node> metadata = new ArrayList<>();
            for (int i = 0; ; i++) {
                BufferedImage image;
                try {
                    image = reader.read(i);
                } catch (IndexOutOfBoundsException end) {
                    break;
                }
                Node tree = reader.getImageMetadata(i).getAsTree(GIF_IMAGE_FORMAT);
                Node descriptor = child(tree, "ImageDescriptor");
                int left = intAttr(descriptor, "imageLeftPosition", 0);
                int top = intAttr(descriptor, "imageTopPosition", 0);
                // A screen size of 0 or smaller than a frame grows to hold every frame.
                width = Math.max(width, left + image.getWidth());
                height = Math.max(height, top + image.getHeight());
                images.add(image);
                metadata.add(tree);
            }
            if (images.isEmpty()) {
                throw new IOException("no frame in " + filename);
            }
            gif.width = width;
            gif.height = height;
            gif.encodeWidth = 0;
            gif.encodeHeight = 0;
            composite(gif, images, metadata);
        } catch (IOException e) {
            throw new RuntimeException("cannot decode GIF " + filename, e);
        } finally {
            reader.dispose();
        }
        call(self, "setWH", new Class<?>[]{int.class, int.class}, gif.width, gif.height);
    }

    /** Draws every frame on the logical screen and keeps a full ARGB copy of the screen per frame. */
    private static void composite(Gif gif, List<BufferedImage> images, List<Node> metadata) {
        int w = gif.width, h = gif.height;
        int[] canvas = new int[w * h];
        for (int f = 0; f < images.size(); f++) {
            BufferedImage image = images.get(f);
            Node tree = metadata.get(f);
            Node descriptor = child(tree, "ImageDescriptor");
            Node control = child(tree, "GraphicControlExtension");
            int left = intAttr(descriptor, "imageLeftPosition", 0);
            int top = intAttr(descriptor, "imageTopPosition", 0);
            String disposal = control == null ? "none" : control.getAttributes()
                    .getNamedItem("disposalMethod").getNodeValue();
            int delay = control == null ? 0 : intAttr(control, "delayTime", 0) * 10;

            int[] previous = "restoreToPrevious".equals(disposal) ? canvas.clone() : null;
            int iw = image.getWidth(), ih = image.getHeight();
            int[] pixels = image.getRGB(0, 0, iw, ih, null, 0, iw);
            for (int y = 0; y < ih && top + y < h; y++) {
                for (int x = 0; x < iw && left + x < w; x++) {
                    int argb = pixels[y * iw + x];
                    // The reader gives the transparent index alpha 0: the screen shows through.
                    if ((argb >>> 24) != 0) {
                        canvas[(top + y) * w + left + x] = argb;
                    }
                }
            }
            gif.frames.add(canvas.clone());
            gif.delays.add(delay);

            if ("restoreToBackgroundColor".equals(disposal)) {
                for (int y = top; y < Math.min(h, top + ih); y++) {
                    Arrays.fill(canvas, y * w + left, y * w + Math.min(w, left + iw), 0);
                }
            } else if (previous != null) {
                canvas = previous;
            }
        }
    }

    public static void GifUtil_frameToBitmap(long cPtr, GifUtil self) {
        Gif gif = gif(cPtr);
        for (int i = 0; i < gif.frames.size(); i++) {
            call(self, "addFrame", new Class<?>[]{int[].class, int.class},
                    gif.frames.get(i), gif.delays.get(i));
        }
    }

    /*** encoding ***/

    public static void GifUtil_setSize(long cPtr, GifUtil self, int w, int h) {
        Gif gif = gif(cPtr);
        gif.width = w;
        gif.height = h;
    }

    public static void GifUtil_setEncodeSize(long cPtr, GifUtil self, int w, int h) {
        Gif gif = gif(cPtr);
        gif.encodeWidth = w;
        gif.encodeHeight = h;
    }

    public static void GifUtil_ndkStart(long cPtr, GifUtil self, String name) {
        Gif gif = gif(cPtr);
        closeQuietly(gif);
        try {
            File file = new File(name);
            file.delete();
            gif.output = ImageIO.createImageOutputStream(file);
            if (gif.output == null) {
                throw new IOException("cannot write " + name);
            }
            gif.writer = ImageIO.getImageWritersByFormatName("gif").next();
            gif.writer.setOutput(gif.output);
            gif.writer.prepareWriteSequence(null);
            gif.written = 0;
        } catch (IOException e) {
            closeQuietly(gif);
            throw new RuntimeException("cannot start GIF " + name, e);
        }
    }

    public static void GifUtil_ndkAddFrame(long cPtr, GifUtil self,
                                           byte[] cData, byte[] rData, byte[] gData, byte[] bData) {
        Gif gif = gif(cPtr);
        int index = gif.written;
        int delay = index < gif.delays.size() ? gif.delays.get(index) : DEFAULT_DELAY_MS;
        addFrame(gif, cData, rData, gData, bData, delay);
    }

    public static void GifUtil_ndkAddFrameWithDelay(long cPtr, GifUtil self, byte[] cData, byte[] rData,
                                                    byte[] gData, byte[] bData, int delay) {
        addFrame(gif(cPtr), cData, rData, gData, bData, delay);
    }

    public static void GifUtil_finish(long cPtr, GifUtil self) {
        Gif gif = gif(cPtr);
        if (gif.writer == null) {
            return;
        }
        try {
            gif.writer.endWriteSequence();
        } catch (IOException | IllegalStateException e) {
            throw new RuntimeException("cannot finish GIF", e);
        } finally {
            closeQuietly(gif);
        }
    }

    public static void GifUtil_makeTextGif(long cPtr, GifUtil self, String txt, int width, int height,
                                           byte[] cData, byte[] rData, byte[] gData, byte[] bData) {
        // txt is the path of the one-frame GIF to write.
        Gif gif = gif(cPtr);
        gif.width = width;
        gif.height = height;
        gif.encodeWidth = width;
        gif.encodeHeight = height;
        GifUtil_ndkStart(cPtr, self, txt);
        addFrame(gif, cData, rData, gData, bData, DEFAULT_DELAY_MS);
        GifUtil_finish(cPtr, self);
    }

    private static void addFrame(Gif gif, byte[] a, byte[] r, byte[] g, byte[] b, int delayMs) {
        if (gif.writer == null) {
            throw new IllegalStateException("addFrame before start");
        }
        int w = gif.encodeWidth > 0 ? gif.encodeWidth : gif.width;
        int h = gif.encodeHeight > 0 ? gif.encodeHeight : gif.height;
        int[] argb = new int[a.length];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (a[i] & 0xff) << 24 | (r[i] & 0xff) << 16 | (g[i] & 0xff) << 8 | (b[i] & 0xff);
        }
        if (argb.length != w * h) {
            // Frames sent at the full size while a smaller encode size is set are scaled down.
            if (argb.length != gif.width * gif.height || gif.width <= 0) {
                throw new IllegalArgumentException("frame of " + argb.length + " pixels for a "
                        + w + "x" + h + " GIF");
            }
            argb = scale(argb, gif.width, gif.height, w, h);
        }
        try {
            BufferedImage image = toIndexed(argb, w, h);
            IIOMetadata metadata = gif.writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), null);
            IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(GIF_IMAGE_FORMAT);
            IIOMetadataNode control = (IIOMetadataNode) child(root, "GraphicControlExtension");
            if (control == null) {
                control = new IIOMetadataNode("GraphicControlExtension");
                root.appendChild(control);
            }
            // Every frame is a full frame: clearing lets transparent pixels show no earlier frame.
            control.setAttribute("disposalMethod", "restoreToBackgroundColor");
            control.setAttribute("userInputFlag", "FALSE");
            control.setAttribute("delayTime", Integer.toString(Math.max(0, (delayMs + 5) / 10)));
            if (gif.written == 0) {
                IIOMetadataNode apps = new IIOMetadataNode("ApplicationExtensions");
                IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                loop.setAttribute("applicationID", "NETSCAPE");
                loop.setAttribute("authenticationCode", "2.0");
                loop.setUserObject(new byte[]{1, 0, 0});
                apps.appendChild(loop);
                root.appendChild(apps);
            }
            metadata.setFromTree(GIF_IMAGE_FORMAT, root);
            gif.writer.writeToSequence(new IIOImage(image, null, metadata), null);
            gif.written++;
        } catch (IOException e) {
            throw new RuntimeException("cannot write GIF frame", e);
        }
    }

    private static int[] scale(int[] src, int sw, int sh, int dw, int dh) {
        int[] dst = new int[dw * dh];
        for (int y = 0; y < dh; y++) {
            int sy = Math.min(sh - 1, y * sh / dh);
            for (int x = 0; x < dw; x++) {
                dst[y * dw + x] = src[sy * sw + Math.min(sw - 1, x * sw / dw)];
            }
        }
        return dst;
    }

    /**
     * Builds an 8-bit indexed image: index 0 is transparent when a pixel has alpha below 128, the
     * other entries hold the frame's colours, reduced by median cut when there are too many.
     */
    private static BufferedImage toIndexed(int[] argb, int w, int h) {
        boolean transparent = false;
        Map<Integer, Integer> counts = new HashMap<>();
        for (int p : argb) {
            if ((p >>> 24) < 128) {
                transparent = true;
            } else {
                counts.merge(p & 0xffffff, 1, Integer::sum);
            }
        }
        int first = transparent ? 1 : 0;
        int[] palette = counts.size() <= 256 - first ? keys(counts) : medianCut(counts, 256 - first);
        int size = Math.max(2, palette.length + first);
        byte[] r = new byte[size], g = new byte[size], b = new byte[size];
        for (int i = 0; i < palette.length; i++) {
            r[i + first] = (byte) (palette[i] >> 16);
            g[i + first] = (byte) (palette[i] >> 8);
            b[i + first] = (byte) palette[i];
        }
        IndexColorModel model = transparent
                ? new IndexColorModel(8, size, r, g, b, 0) : new IndexColorModel(8, size, r, g, b);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED, model);
        byte[] indices = new byte[w * h];
        Map<Integer, Integer> nearest = new HashMap<>();
        for (int i = 0; i < indices.length; i++) {
            int p = argb[i];
            if ((p >>> 24) < 128) {
                indices[i] = 0;
                continue;
            }
            int rgb = p & 0xffffff;
            Integer index = nearest.get(rgb);
            if (index == null) {
                index = first + nearest(palette, rgb);
                nearest.put(rgb, index);
            }
            indices[i] = (byte) (int) index;
        }
        image.getRaster().setDataElements(0, 0, w, h, indices);
        return image;
    }

    private static int[] keys(Map<Integer, Integer> counts) {
        int[] keys = new int[counts.size()];
        int i = 0;
        for (int k : counts.keySet()) {
            keys[i++] = k;
        }
        return keys;
    }

    private static int nearest(int[] palette, int rgb) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < palette.length; i++) {
            int dr = (palette[i] >> 16 & 0xff) - (rgb >> 16 & 0xff);
            int dg = (palette[i] >> 8 & 0xff) - (rgb >> 8 & 0xff);
            int db = (palette[i] & 0xff) - (rgb & 0xff);
            long distance = 3L * dr * dr + 4L * dg * dg + 2L * db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** Splits the colour boxes at the median of their widest channel until n boxes; one colour each. */
    private static int[] medianCut(Map<Integer, Integer> counts, int n) {
        List<int[]> boxes = new ArrayList<>();
        boxes.add(keys(counts));
        while (boxes.size() < n) {
            int widest = -1, widestRange = 0, channel = 0;
            for (int i = 0; i < boxes.size(); i++) {
                int[] box = boxes.get(i);
                if (box.length < 2) {
                    continue;
                }
                for (int c = 0; c < 3; c++) {
                    int min = 255, max = 0;
                    for (int rgb : box) {
                        int v = rgb >> (16 - 8 * c) & 0xff;
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                    if (max - min > widestRange) {
                        widestRange = max - min;
                        widest = i;
                        channel = c;
                    }
                }
            }
            if (widest < 0) {
                break;
            }
            int shift = 16 - 8 * channel;
            Integer[] box = Arrays.stream(boxes.get(widest)).boxed().toArray(Integer[]::new);
            Arrays.sort(box, (x, y) -> Integer.compare(x >> shift & 0xff, y >> shift & 0xff));
            int half = box.length / 2;
            boxes.set(widest, Arrays.stream(box, 0, half).mapToInt(Integer::intValue).toArray());
            boxes.add(Arrays.stream(box, half, box.length).mapToInt(Integer::intValue).toArray());
        }
        int[] palette = new int[boxes.size()];
        for (int i = 0; i < palette.length; i++) {
            long r = 0, g = 0, b = 0, total = 0;
            for (int rgb : boxes.get(i)) {
                long weight = counts.get(rgb);
                r += (rgb >> 16 & 0xff) * weight;
                g += (rgb >> 8 & 0xff) * weight;
                b += (rgb & 0xff) * weight;
                total += weight;
            }
            palette[i] = (int) (r / total) << 16 | (int) (g / total) << 8 | (int) (b / total);
        }
        return palette;
    }

    private static void closeQuietly(Gif gif) {
        if (gif.writer != null) {
            gif.writer.dispose();
            gif.writer = null;
        }
        if (gif.output != null) {
            try {
                gif.output.close();
            } catch (IOException ignored) {
                // the file is already written or abandoned
            }
            gif.output = null;
        }
    }

    private static Node child(Node parent, String name) {
        if (parent == null) {
            return null;
        }
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (name.equals(children.item(i).getNodeName())) {
                return children.item(i);
            }
        }
        return null;
    }

    private static int intAttr(Node node, String name, int fallback) {
        if (node == null || node.getAttributes().getNamedItem(name) == null) {
            return fallback;
        }
        return Integer.parseInt(node.getAttributes().getNamedItem(name).getNodeValue());
    }

    /** Native code calls GifUtil's private callbacks; so does this stand-in. */
    private static void call(GifUtil self, String name, Class<?>[] types, Object... args) {
        try {
            Method method = GifUtil.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(self, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
