/*
 * Turns text into a QR code bit matrix that is at least the requested size. encode checks the
 * contents, format and dimensions. It reads the error correction level (default L) and the margin
 * (default 4 modules) from the hints, then runs ZXing's Encoder. renderResult then blows each dark
 * module up into a square block, centred in the output.
 */
package qrcode;

import com.google.zxing.common.BitMatrix;

import java.util.Map;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class QrCodeWriter implements Writer {
    // Scales the code matrix into the requested size, centred, with the margin counted in modules.
    private static BitMatrix renderResult(QRCode qrCode, int requestedWidth, int requestedHeight, int margin) {
        ByteMatrix matrix = qrCode.getMatrix();
        // A QRCode with no matrix can't be drawn, so rendering stops here instead of returning a
        // blank image.
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int doubleMargin = margin << 1;
        int paddedWidth = width + doubleMargin;
        int paddedHeight = doubleMargin + height;
        // The output grows to the padded code size when the request is smaller: a request of 0x0
        // for a 21-module code with margin 4 gives a 29x29 matrix.
        int outputWidth = Math.max(requestedWidth, paddedWidth);
        int outputHeight = Math.max(requestedHeight, paddedHeight);
        // Integer division picks the largest whole scale that fits both axes: 100x100 with padded
        // size 29 gives scale 3.
        int scale = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
        // The spare space, not margin times scale, sets the offset: (100 - 21 * 3) / 2 = 18 pixels
        // in the example above.
        int leftPadding = (outputWidth - (width * scale)) / 2;
        int outputY = (outputHeight - (height * scale)) / 2;
        BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        while (inputY < height) {
            int outputX = leftPadding;
            for (int inputX = 0; inputX < width; inputX++) {
                // Only modules equal to 1 are drawn; every other value leaves its block unset.
                if (matrix.get(inputX, inputY) == 1) {
                    bitMatrix.setRegion(outputX, outputY, scale, scale);
                }
                outputX += scale;
            }
            inputY++;
            outputY += scale;
        }
        return bitMatrix;
    }

    @Override // com.google.zxing.Writer
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        // Null hints give level L and a margin of 4.
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override // com.google.zxing.Writer
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        int margin;
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + barcodeFormat);
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        } else {
            ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // Going through toString accepts either an ErrorCorrectionLevel or its name
                    // such as "H"; any other name makes valueOf throw IllegalArgumentException.
                    errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    // The margin hint is parsed from its string form, so a value that is not a
                    // number throws NumberFormatException.
                    margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                    return renderResult(Encoder.encode(contents, errorCorrectionLevel, hints), width, height, margin);
                }
            }
            margin = 4;
            return renderResult(Encoder.encode(contents, errorCorrectionLevel, hints), width, height, margin);
        }
    }
}
