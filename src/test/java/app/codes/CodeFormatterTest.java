/*
 * Checks that CodeFormatter.formatCode expands UPC-E codes into twelve-digit UPC-A strings
 * matching ZXing's UPCEReader conversion, and throws when the input is too short to index.
 */
package app.codes;

import static org.junit.Assert.*;

import com.google.zxing.oned.UPCEReader;
import org.junit.Test;

public class CodeFormatterTest {
    @Test
    public void upcEExpandsToUpcA() {
        assertEquals("012345000065", CodeFormatter.formatCode("01234565"));
        for (String upcE : new String[] {"01234505", "01234531", "01234543", "1123456", "04252614"})
            assertEquals(UPCEReader.convertUPCEtoUPCA(upcE), CodeFormatter.formatCode(upcE));
        assertThrows(IndexOutOfBoundsException.class, () -> CodeFormatter.formatCode("0123"));
    }
}
