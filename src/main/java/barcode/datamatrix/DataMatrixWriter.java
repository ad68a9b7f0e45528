package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * This object renders a Data Matrix code as a {@link BitMatrix}.
 */
public final class DataMatrixWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  /**
   * Encode the given contents into a Data Matrix code patterned grid
   *
   * @param contents The contents to be encoded into the matrix
   * @param format The barcode format, only DATA_MATRIX is accepted
   * @param width The width of the returned matrix in pixels
   * @param height The height of the returned matrix in pixels
   * @param hints A set of optional hints like the symbol shape or the minimum/maximum size of
   *     the returned symbol.
   * @return A matrix representing the encoded contents
   */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {

    // Empty contents are rejected before any encoding step runs.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed. scaleMatrix takes the larger of each requested size and the symbol size, so
    // 0x0 yields the symbol at one pixel per module.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + "x" + height);
    }

    // No shape is forced by default
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;

    // Hints are optional, and each missing hint keeps its default. A value of the wrong type for
    // its key throws ClassCastException in the cast.
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    // 1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // The symbol is chosen from the length of the encoded codeword string, so this lookup must
    // come after high-level encoding and use the same shape and size limits.
    SymbolInfo symbolInfo =
        SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

    // 2. step: ECC generation
    String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

    // 3. step: Module placement in Matrix
    DefaultPlacement placement =
        new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
    // place() must run before buildMatrix reads the bits through getBit.
    placement.place();

    // 4. step: low-level encoding
    return buildMatrix(placement, symbolInfo, width, height);
  }

  /**
   * Builds the symbol matrix from the placed bits, adding the edge patterns of each data region.
   *
   * @param placement The 2D array of bits which mirrors the data matrix
   * @param symbolInfo The symbol info to determine the maximum valid row and column indices
   * @param width The minimum width the matrix shall have
   * @param height The minimum height the matrix shall have
   * @return the new encoded {@link BitMatrix}
   */
  private static BitMatrix buildMatrix(
      DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
    // The data size excludes the region edges, while the symbol size includes them. Each data
    // region of matrixWidth x matrixHeight gains one module on every side, so a single 8x8 region
    // becomes a 10x10 symbol.
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();
    ByteMatrix matrix =
        new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    // Output cursors are kept apart from the data coordinates because every edge module shifts the
    // later output positions.
    int matrixX = 0;
    int matrixY = 0;
    for (int y = 0; y < symbolHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      if (y % symbolInfo.matrixHeight == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < symbolWidth; x++) {
        // Fill the left edge with full 1
        if (x % symbolInfo.matrixWidth == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        // place the calculated bit
        matrix.set(matrixX, matrixY, placement.getBit(x, y));
        matrixX++;
        // and fill the right edge with alternate 0 / 1
        if (x % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          // Right edge modules are dark on even data rows.
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if (y % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
    return scaleMatrix(matrix, width, height);
  }

  /**
   * Scales the matrix to fit the required size.
   *
   * @param matrix the matrix to be scaled.
   * @param width the size of the required encoded matrix.
   * @param height the size of the required encoded matrix.
   * @return the new encoded {@link BitMatrix}
   */
  private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // The output is never smaller than the symbol itself.
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    // One integer factor serves both axes so modules stay square, and any leftover space is split
    // as padding. For a 10x10 symbol at 45x30: multiple = min(4, 3) = 3, leftPadding = (45 - 30) /
    // 2 = 7, topPadding = 0.
    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
    int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

    BitMatrix output;

    // remove padding if requested width or height is too small
    if (height < matrixHeight || width < matrixWidth) {
      leftPadding = 0;
      topPadding = 0;
      output = new BitMatrix(matrixWidth, matrixHeight);
    } else {
      output = new BitMatrix(width, height);
    }

    output.clear();
    // Write the contents of the byte matrix to the output.
    // {@code leftPadding} and {@code topPadding} give the location of the scaled
    // symbol within the output
    for (int y = 0, outputY = topPadding; y < matrixHeight; y++, outputY += multiple) {
      for (int x = 0, outputX = leftPadding; x < matrixWidth; x++, outputX += multiple) {
        // Only cells equal to 1 are drawn, and all other cells stay light after clear().
        if (matrix.get(x, y) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }
}
