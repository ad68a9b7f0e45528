/*
 * Encodes a string as an Aztec barcode and scales it into a bit matrix at least as large as
 * requested. The hint-taking encode reads charset, error-correction percent and layer count from
 * the hints, falling back to defaults. The private encode checks the format, turns the text into
 * bytes and has the library encoder build the symbol. renderMatrix then enlarges each module by
 * one whole-number factor and centers the result.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {

    private static BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Charset charset,
                               int eccPercent, int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        AztecCode code = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
        return renderMatrix(code, width, height);
    }

    private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix matrix = code.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // Sizes smaller than the symbol, including 0, are raised to the symbol's own size, so the
        // multiple below is at least 1.
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);

        // One factor for both axes keeps modules square. Example: a 15x15 symbol in a 100x80
        // request gives min(6, 5) = 5 and fills 75x75 pixels. Padding is then (100-75)/2 = 12 on
        // the left and (80-75)/2 = 2 on top, and any odd leftover pixel goes to the right or
        // bottom.
        int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);

        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                                         BarcodeFormat format,
                                         int width, int height,
                                         Map<EncodeHintType,?> hints) {

        // Defaults apply when a hint is absent: ISO-8859-1 bytes, 33 percent error correction, and
        // 0 layers, which the encoder takes as a request to pick the size itself.
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so typed values and strings both work; an
                // unknown charset name or non-numeric text makes these calls throw.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encode(contents, format, width, height, charset, eccPercent, layers);
    }

}
