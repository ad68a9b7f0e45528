/*
 * Checks the QR code, Data Matrix and Aztec writers by decoding their output with ZXing's readers
 * and comparing the text. It also checks that the writers refuse a wrong format or a negative
 * size, and that the QR writer refuses empty text, with IllegalArgumentException.
 */
package app.barcode;

import static org.junit.Assert.*;

import barcode.datamatrix.DataMatrixWriter;
import com.google.zxing.*;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.Map;
import org.junit.Test;
import qrcode.QrCodeWriter;

public class BarcodeWritersTest {
    private static final String TEXT = "NewsPost 42";

    /**
     * Paints the matrix as an image, with set bits black and clear bits opaque white. It then
     * reads the image with the PURE_BARCODE hint, which tells the reader the image is nothing but
     * the code.
     */
    private static String decode(Reader reader, BitMatrix matrix) throws Exception {
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return reader.decode(bitmap, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void qrCodeDecodesBack() throws Exception {
        BitMatrix matrix = new QrCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 200, 200);
        // The matrix must come back at the requested 200-pixel width.
        assertEquals(200, matrix.getWidth());
        assertEquals(TEXT, decode(new QRCodeReader(), matrix));
        // A 0 by 0 request with hints for the highest error-correction level and a one-module
        // margin must still give a readable code.
        BitMatrix high = new QrCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 0, 0,
                Map.of(EncodeHintType.ERROR_CORRECTION, "H", EncodeHintType.MARGIN, 1));
        assertEquals(TEXT, decode(new QRCodeReader(), high));
    }

    @Test
    public void dataMatrixDecodesBack() throws Exception {
        assertEquals(TEXT, decode(new DataMatrixReader(), new DataMatrixWriter().encode(TEXT, BarcodeFormat.DATA_MATRIX, 100, 100)));
    }

    @Test
    public void aztecDecodesBack() throws Exception {
        assertEquals(TEXT, decode(new AztecReader(), new AztecWriter().encode(TEXT, BarcodeFormat.AZTEC, 100, 80)));
    }

    @Test
    public void badRequestsAreRefused() {
        // In turn: a format the writer does not make, a negative width, empty text, a wrong
        // format, a negative height, and a wrong format for the Aztec writer.
        assertThrows(IllegalArgumentException.class, () -> new QrCodeWriter().encode(TEXT, BarcodeFormat.AZTEC, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> new QrCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, -1, 10));
        assertThrows(IllegalArgumentException.class, () -> new QrCodeWriter().encode("", BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> new DataMatrixWriter().encode(TEXT, BarcodeFormat.QR_CODE, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> new DataMatrixWriter().encode(TEXT, BarcodeFormat.DATA_MATRIX, 10, -1));
        assertThrows(IllegalArgumentException.class, () -> new AztecWriter().encode(TEXT, BarcodeFormat.QR_CODE, 10, 10));
    }
}
