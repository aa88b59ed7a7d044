package mobi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.reader.document.ParsedPublicationResource;

import importing.ByteMatcher;

import reader.domain.model.ResourceId;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

public abstract class MobiUtils {

    /** "BOOKMOBI" magic. */
    public static final byte[] bookMobiMagic = "BOOKMOBI".getBytes(StandardCharsets.ISO_8859_1);

    /** "MOBI" magic. */
    public static final byte[] mobiMagic = "MOBI".getBytes(StandardCharsets.ISO_8859_1);

    /** "EXTH", the magic introducing the extended-header block. */
    public static final byte[] exthMagic = "EXTH".getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Map each byte 1:1 onto the char of the same code. ISO-8859-1 gives
     * every byte a code-point, so a round trip through {@code String} is
     * lossless.
     */
    public static String bytesToLatin1(final byte[] bytes) {
        final var sb = new StringBuilder(bytes.length);
        for (final byte b : bytes) {
            sb.append((char) (b & 0xFF));
        }
        return sb.toString();
    }

    /** Replacement chars for the bytes 0x80..0x9F. */
    public static final char[] cp1252HighChars = {
        '\u20AC', '\uFFFD', '\u201A', '\u0192', '\u201E', '\u2026', '\u2020', '\u2021',
        '\u02C6', '\u2030', '\u0160', '\u2039', '\u0152', '\uFFFD', '\u017D', '\uFFFD',
        '\uFFFD', '\u2018', '\u2019', '\u201C', '\u201D', '\u2022', '\u2013', '\u2014',
        '\u02DC', '\u2122', '\u0161', '\u203A', '\u0153', '\uFFFD', '\u017E', '\u0178',
    };

    /**
     * Decode bytes as Windows-1252: 0x80-0x9F are looked up in
     * [cp1252HighChars]; all other bytes pass through unchanged.
     */
    public static String decodeCp1252(final byte[] bytes) {
        final var sb = new StringBuilder(bytes.length);
        for (final byte b : bytes) {
            final int u = b & 0xFF;
            final char c = (u >= 0x80 && u < 0xA0) ? cp1252HighChars[u - 0x80] : (char) u;
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Find the cover image referenced by the EXTH 201 / 202 records. Each
     * 4-byte value is an index relative to the first image record; the
     * first one that points to a recognised image is returned, else null.
     */
    public static ParsedPublicationResource findCoverImage(final ByteMatcher bytes, final ArrayList<Integer> records, final Map<Long, byte[]> exth, final long offset, final int totalRecords) {
        // First image record index, read from the MOBI header.
        final var firstImageIndex = bytes.readUInt(offset + 16 + 92);
        if (firstImageIndex == null) return null;

        for (final int coverKey : new int[]{201, 202}) {
            final var coverBytes = exth.get((long) coverKey);
            if (coverBytes == null) continue;
            if (coverBytes.length != 4) continue;
            var candidate = (long) 0;
            for (final byte b : coverBytes) {
                candidate = (candidate << 8) | (b & 0xFFL);
            }
            final var idx = candidate + firstImageIndex;
            if (idx < 1 || idx >= records.size()) continue;
            final long start = records.get((int) idx).intValue();
            final var end = idx + 1 < records.size() ? records.get((int) idx + 1).intValue() : totalRecords;
            final var length = end - start;
            if (length < 1 || length > (long) 8 * 1024 * 1024) continue;
            final var covered = bytes.readBytes(start, length);
            if (covered == null) continue;
            final var mime = sniffImageMime(covered);
            if (mime != null) return new ParsedPublicationResource(new ResourceId("kindle-cover"), mime, covered);
        }
        return null;
    }

    private static String sniffImageMime(final byte[] data) {
        // JPEG magic FF D8 FF.
        if (data.length >= 3 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8 && data[2] == (byte) 0xFF) {
            return "image/jpeg";
        }
        // PNG signature
        if (data.length >= 8) {
            final byte[] pngPrefix = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
            if (Arrays.equals(Arrays.copyOfRange(data, 0, 8), pngPrefix)) return "image/png";
        }
        // GIF
        if (data.length >= 6) {
            final var gifPrefix = new String(Arrays.copyOfRange(data, 0, 6), StandardCharsets.ISO_8859_1);
            if (Set.of("GIF87a", "GIF89a").contains(gifPrefix)) return "image/gif";
        }
        // RIFF container: "RIFF" at 0 and a format marker at 8.
        if (data.length >= 12 && new String(Arrays.copyOfRange(data, 0, 4), StandardCharsets.ISO_8859_1).equals("RIFF") && new String(Arrays.copyOfRange(data, 8, 12), StandardCharsets.ISO_8859_1).equals("WEBP")) {
            return "image/webp";
        }
        return null;
    }

    /**
     * Parse the EXTH block that starts [exthSize] bytes after offset + 16 and
     * return its records as byte blobs keyed by type. Only types 503, 201 and
     * 202 are kept, with bounded payload sizes. Returns an empty map if the
     * block is missing or malformed.
     */
    public static Map<Long, byte[]> readExthRecords(final ByteMatcher bytes, final long offset, final long totalBytes, final long exthSize) {
        if (exthSize <= 0 || exthSize > totalBytes - offset - 16) return Collections.emptyMap();
        final var exthStart = offset + 16 + exthSize;
        if (!bytes.matchesAt(exthStart, exthMagic)) return Collections.emptyMap();
        final var blockSize = bytes.readUInt(exthStart + 4);
        if (blockSize == null) return Collections.emptyMap();
        final var count = bytes.readUInt(exthStart + 8);
        if (count == null) return Collections.emptyMap();
        if (blockSize < 12 || exthStart > totalBytes - blockSize) return Collections.emptyMap();
        if (count > 1024) return Collections.emptyMap();

        final var blockEnd = exthStart + blockSize;
        final Map<Long, byte[]> result = new LinkedHashMap<>();
        var pos = exthStart + 12;
        for (var i = 0; i < count && pos <= blockEnd - 8; i++) {
            final var type = bytes.readUInt(pos);
            if (type == null) return result;
            final var len = bytes.readUInt(pos + 4);
            if (len == null) return result;
            if (len < 8 || pos > blockEnd - len) return result;
            final var payloadLen = len - 8;
            // Only keep types 503, 201 and 202, with bounded payload sizes.
            final var keep = type == 503 && payloadLen <= 65536L || (type == 201 || type == 202) && payloadLen == 4L;
            if (keep) {
                final var payload = bytes.readBytes(pos + 8, payloadLen);
                if (payload != null) result.putIfAbsent(type, payload);
            }
            pos += len;
        }
        return result;
    }

}
