/*
 * Converts between byte arrays and standard Base64 text using two lookup tables built once in the
 * static initializer. encode splits the input into 3-byte groups and writes four alphabet
 * characters per group, 19 groups (76 characters) per line. It pads a final 1- or 2-byte group
 * with '=' and ends the text with '\n'. decode first compacts the input in place with
 * removeWhitespace and requires the remaining character count to be a multiple of four. It decodes
 * all quartets but the last directly, then handles the padding cases of the last quartet. Both
 * methods return null for null input; decode also returns null for characters outside the alphabet
 * or misplaced padding.
 */
package com.peltelin.driver.util;

/**
 * Small helper for standard Base64 ('+' '/' alphabet, '=' padding).
 *
 * The encoder inserts a '\n' after every 76 characters and ends its
 * output with a '\n'. The decoder skips whitespace and returns null
 * for malformed input.
 */
public final class Base64Codec
{
    private static final char PAD_CHAR = '=';
    private static final boolean FLAG_UNUSED = false;

    private static final int BITS_PER_CHAR = 6;
    private static final int BITS_PER_BYTE = 8;
    private static final int BYTE_MASK = 0xff;
    /**
     * Three input bytes (24 bits) make one group of four 6-bit output characters.
     */
    private static final int BITS_PER_GROUP = 24;
    private static final int NIBBLE_BITS = 4;
    private static final int ALPHABET_SIZE = 64;
    private static final int SIXTEEN = 16;
    private static final int BYTE_MIN_VALUE = -128;

    /**
     * True only for characters that DECODE_TABLE maps to a value; codes at or above 255 lie
     * outside the table, so they return false before any indexing.
     */
    protected static boolean isBase64Char(char c)
    {
        int idx = c;
        if (idx >= 255 || idx < 0)
        {
            return false;
        }
        else
        {
            return DECODE_TABLE[idx] != -1;
        }
    }

    /**
     * Prints the encoding of a sample string's bytes, taken in the platform default charset.
     */
    public static void demo(String[] args)
    {
        String sTest = "中华人民共和国";
        System.out.println(encode(sTest.getBytes()));
    }

    public static String encode(byte raw[])
    {
        if (raw == null)
        {
            return null;
        }
        int totalBytes = raw.length;
        // Working in bits makes residual one of 0, 8 or 16, the number of bits left over after the
        // whole 3-byte groups.
        int bitCount = totalBytes * BITS_PER_BYTE;
        if (bitCount == 0)
        {
            return "";
        }
        int residual = bitCount % BITS_PER_GROUP;
        int triOctets = bitCount / BITS_PER_GROUP;
        // Example: 4 bytes give 32 bits, so triOctets is 1, residual is 8 and quartetCount is 2,
        // the second quartet being two characters plus two pads.
        int quartetCount = triOctets + (residual != 0 ? 1 : 0);
        // 19 quartets (76 characters) per line
        int boundary = 19;
        // Number of output lines, rounded up: 20 quartets give 19/19+1 = 2 lines, and 19 quartets
        // give 1.
        int main_block_count = (quartetCount - 1) / boundary + 1;
        // The array holds one '\n' per line, including the last, so 60 bytes need 20*4+2 = 82
        // chars and writeOffset ends exactly on the last slot.
        char encoded[] = new char[quartetCount * 4 + main_block_count];
        int gatedCount = 0;
        int writeOffset = 0;
        int readOffset = 0;
        // Fills every line but the last with exactly 19 groups; gatedCount records how many whole
        // groups are done, so the next loop writes only the rest.
        for(int block_index = 0; block_index < main_block_count - 1; block_index++)
        {
            for(int tri_octet_block = 0; tri_octet_block < boundary; tri_octet_block++)
            {

                byte b1 = raw[readOffset++];
                byte b2 = raw[readOffset++];
                byte b3 = raw[readOffset++];
                byte b4 = (byte) (b2 & (SIXTEEN - 1));
                byte a1 = (byte) (b1 & (ALPHABET_SIZE / 16 - 1));
                // Java's >> copies the sign bit of a negative byte, and XOR with 0xc0 clears those
                // two copied bits so that, after the byte cast, a2 is b1's top six bits as 0..63.
                // For b1 = (byte)0xff: -1 >> 2 is -1, ^0xc0 leaves 0x3f in the low byte, which is
                // 63.
                int i = b1 >> 2;
                if ((b1 & 0x80) != 0)
                {
                    i ^= 0xc0;
                }
                byte a2 = (byte) i;
                // Same sign correction: a3 becomes b2's top four bits and, below, a4 becomes b3's
                // top two bits, both non-negative.
                i = b2 >> 4;
                if ((b2 & 0x80) != 0)
                {
                    i ^= 0xf0;
                }
                byte a3 = (byte) i;
                i = b3 >> 6;
                if ((b3 & 0x80) != 0)
                {
                    i ^= 0xfc;
                }
                byte a4 = (byte) i;
                // Char 1 is b1's top 6 bits, char 2 joins b1's low 2 bits with b2's top 4, char 3
                // joins b2's low 4 with b3's top 2, and char 4 is b3's low 6.
                encoded[writeOffset++] = ENCODE_TABLE[a2];
                encoded[writeOffset++] = ENCODE_TABLE[a1 << 4 | a3];
                encoded[writeOffset++] = ENCODE_TABLE[b4 << 2 | a4];
                encoded[writeOffset++] = ENCODE_TABLE[b3 & 0x3f];
                gatedCount++;
            }
            encoded[writeOffset++] = '\n';
        }
        // Writes the remaining whole groups on the last line, which may be none.
        for(; gatedCount < triOctets; gatedCount++)
        {
            byte b1 = raw[readOffset++];
            byte b2 = raw[readOffset++];
            byte b3 = raw[readOffset++];
            byte b4 = (byte) (b2 & 0xf);
            byte low2 = (byte) (b1 & 3);
            int i = b1 >> 2;
            if ((b1 & 0x80) != 0)
            {
                i ^= 0xc0;
            }
            byte a2 = (byte) i;
            i = b2 >> 4;
            if ((b2 & 0x80) != 0)
            {
                i ^= 0xf0;
            }
            byte a3 = (byte) i;
            i = b3 >> 6;
            if ((b3 & 0x80) != 0)
            {
                i ^= 0xfc;
            }
            byte a4 = (byte) i;
            encoded[writeOffset++] = ENCODE_TABLE[a2];
            encoded[writeOffset++] = ENCODE_TABLE[a3 | low2 << 4];
            encoded[writeOffset++] = ENCODE_TABLE[b4 << 2 | a4];
            encoded[writeOffset++] = ENCODE_TABLE[b3 & 0x3f];
        }
        // One leftover byte gives its top six bits, then its low two bits moved to the top of a
        // 6-bit value, then two pads.
        if (residual == 8)
        {
            byte b1 = raw[readOffset];
            byte high4 = (byte) (b1 & 3);
            int i = b1 >> 2;
            if ((b1 & 0x80) != 0)
            {
                i ^= 0xc0;
            }
            byte a2 = (byte) i;
            encoded[writeOffset++] = ENCODE_TABLE[a2];
            encoded[writeOffset++] = ENCODE_TABLE[high4 << 4];
            encoded[writeOffset++] = PAD_CHAR;
            encoded[writeOffset++] = PAD_CHAR;
        }
        else if (residual == SIXTEEN)
        {
            // Two leftover bytes give three characters; the third holds b2's low four bits shifted
            // up by two, followed by one pad.
            byte b1 = raw[readOffset++];
            byte b2 = raw[readOffset++];
            byte b4 = (byte) (b2 & 0xf);
            byte low2 = (byte) (b1 & 3);
            int i = b1 >> 2;
            if ((b1 & 0x80) != 0)
            {
                i ^= 0xc0;
            }
            byte a2 = (byte) i;
            i = b2 >> 4;
            if ((b2 & 0x80) != 0)
            {
                i ^= 0xf0;
            }
            byte a3 = (byte) i;
            encoded[writeOffset++] = ENCODE_TABLE[a2];
            encoded[writeOffset++] = ENCODE_TABLE[a3 | low2 << 4];
            encoded[writeOffset++] = ENCODE_TABLE[b4 << 2];
            encoded[writeOffset++] = PAD_CHAR;
        }
        // Closes the last line; empty input already returned "" above, with no newline.
        encoded[writeOffset] = '\n';
        return new String(encoded);
    }

    public static byte[] decode(String encoded)
    {
        byte output[] = null;
        if (encoded == null)
        {
            return null;
        }
        // toCharArray yields a copy, so compacting it in place leaves the caller's string
        // unchanged.
        char[] fi = encoded.toCharArray();
        int stripped = removeWhitespace(fi);
        // Only non-whitespace characters count here, so for example 6 remaining characters give
        // null.
        if (stripped%4 != 0)
        {
            return null;
        }
        int quartetCount = stripped / 4;
        // Input that is empty or only whitespace decodes to an empty array, not null.
        if (quartetCount == 0)
        {
            return new byte[0];
        }
        // Sized at three bytes per quartet; it is returned as is only when the last quartet has no
        // padding.
        byte intermediate[] = new byte[quartetCount*3];
        int readOffset = 0;
        int writeOffset = 0;
        int main_block_count = 0;
        // writeOffset counts decoded quartets, main_block_count indexes the compacted characters
        // and readOffset indexes the output bytes. The loop stops one quartet early so the last
        // quartet reaches the padding checks; an '=' in an earlier quartet fails isBase64Char and
        // yields null.
        for (;writeOffset < quartetCount-1; writeOffset++)
        {
            char c1 = fi[main_block_count++];
            if (!isBase64Char(c1)) return null;
            char c2 = fi[main_block_count++];
            if (!isBase64Char(c2)) return null;
            char c3 = fi[main_block_count++];
            if (!isBase64Char(c3)) return null;
            char c4 = fi[main_block_count++];
            if (!isBase64Char(c4)) return null;
            byte b1 = DECODE_TABLE[c1];
            byte b2 = DECODE_TABLE[c2];
            byte b3 = DECODE_TABLE[c3];
            byte b4 = DECODE_TABLE[c4];
            // Reverses the encode layout; table values are 0..63, so b2>>4 is b2's top two bits
            // and the byte cast drops anything shifted past eight bits.
            intermediate[readOffset++] = (byte)(b1<<2|b2>>4);
            intermediate[readOffset++] = (byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
            intermediate[readOffset++] = (byte)(b3<<6|b4);
        }
        // final 4
        char c1 = fi[main_block_count++];
        if (!isBase64Char(c1)) return null;
        char c2 = fi[main_block_count++];
        if (!isBase64Char(c2)) return null;
        byte b1 = DECODE_TABLE[c1];
        byte b2 = DECODE_TABLE[c2];
        // The last two characters are read without validation and then sorted into the three cases
        // below.
        c1 = fi[main_block_count++];
        c2 = fi[main_block_count++];
        if (isBase64Char(c1) && isBase64Char(c2))
        {
           byte b3 = DECODE_TABLE[c1];
           byte b4 = DECODE_TABLE[c2];
           intermediate[readOffset++] = (byte)(b1<<2|b2>>4);
           intermediate[readOffset++] = (byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
           intermediate[readOffset++] = (byte)(b4|b3<<6);
           return intermediate;
        }
        else if (isPad(c1) && isPad(c2))
        {
            // With "==" only 8 bits survive, and b2's low four bits would be lost, so any of them
            // being set makes the input malformed.
            if ((b2&0xf) != 0)
            {
                return null;
            }
            // Copies the writeOffset whole quartets (writeOffset*3 bytes, which equals readOffset)
            // and appends one byte; 8 characters ending in "==" give 4 bytes.
            output = new byte[writeOffset*3+1];
            System.arraycopy(intermediate,0,output,0,writeOffset*3);
            output[readOffset] = (byte)(b1<<2|b2>>4);
            return output;
        }
        else if (isBase64Char(c1) && isPad(c2))
        {
            byte b3 = DECODE_TABLE[c1];
            // With a single pad, b3's low two bits would be discarded, so they must be zero.
            if ((b3&0x3) != 0)
            {
                return null;
            }
            output = new byte[writeOffset*3+2];
            System.arraycopy(intermediate,0,output,0,writeOffset*3);
            output[readOffset++] = (byte)(b1<<2|b2>>4);
            output[readOffset] = (byte)(((b2&0xf)<<4)|((b3>>2)&0xf));
            return output;
        }
        else
        {
            // Covers a pad followed by an alphabet character and every other pairing; output is
            // still null here.
            return output;
        }
    }

    protected static boolean isPad(char c)
    {
        return c == PAD_CHAR;
    }

    protected static boolean isWhitespace(char c)
    {
        return (c == ' ') || (c == '\r') || (c == '\n') || (c == '\t');
    }

    protected static boolean isIgnorable(char c)
    {
        // True for any character decode can accept somewhere: whitespace, pad or alphabet.
        return isWhitespace(c) || isPad(c) || isBase64Char(c);
    }

    /**
     * Moves the non-whitespace characters, in order, to the front of data and returns their count;
     * slots past that count keep stale characters, so callers read only up to it. Null gives 0.
     */
    protected static int removeWhitespace(char data[])
    {
        if (data == null)
        {
            return 0;
        }

        // Clear out the whitespace so that we can verify it's positioning later
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++)
        {
            if (!isWhitespace(data[i]))
            {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    /**
     * 255 entries cover character codes 0..254. The static block below fills it before any method
     * can run, because class initialization comes before any static call.
     */
    private static final byte[] DECODE_TABLE = new byte[(1 << BITS_PER_BYTE) - 1];
    private static final char[] ENCODE_TABLE = new char[ALPHABET_SIZE];

    static
    {
        // Every entry starts as -1 so that only the 64 alphabet characters get values; '=' stays
        // -1, and isPad checks it separately.
        for (int table_build_offset = 0; table_build_offset < DECODE_TABLE.length; table_build_offset++)
        {
            DECODE_TABLE[table_build_offset] = -1;
        }
        // Maps 'A'..'Z' to 0..25, 'a'..'z' to 26..51, digits to 52..61, '+' to 62 and '/' to 63.
        for (int letter_index = ('Z'); letter_index >= 'A'; letter_index--)
        {
            DECODE_TABLE[letter_index] = (byte) (letter_index - 'A');
        }
        for (int letter_index = ('a' + 25); letter_index >= 'a'; letter_index--)
        {
            DECODE_TABLE[letter_index] = (byte) (letter_index - 'a' + 26);
        }
        for (int digit_index = ('9'); digit_index >= '0'; digit_index--)
        {
            DECODE_TABLE[digit_index] = (byte) (digit_index - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = ALPHABET_SIZE - 1;
        // ENCODE_TABLE is the inverse, index 0..63 to character, so ENCODE_TABLE[DECODE_TABLE[c]]
        // == c for each alphabet character c.
        for (int i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);

        for (int i = 0, j = (26); j <= 51; i++, j++)
            ENCODE_TABLE[j] = (char) ('a' + i);

        for (int i = 0, j = (52); j <= 61; i++, j++)
            ENCODE_TABLE[j] = (char) ('0' + i);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
