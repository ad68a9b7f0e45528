package app.codes;

final public class CodeFormatter extends BaseCodeFormatter{

  // Paired index columns; the two entries of each column add up to 63.
  static final int[][] indexTable = {
     {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
     {7,  11, 13, 14, 19, 25, 28, 21, 22, 26}
 };

  public static String formatCode(String code) {// expands the six compressed digits; the sixth digit picks where the zeros go
    final char[] digits = new char[6];
    // Needs at least 7 chars or getChars throws; char 0 is kept as the prefix and char 7, when
    // present, is appended after the expanded digits.
    code.getChars(1,7,digits, 0);

    StringBuilder tempBuffer = new StringBuilder(12);
    tempBuffer.append(code.charAt(0));

     switch ( digits[5] )
     {
       case '0':
       case '1':
       case '2':
        tempBuffer.append(digits,0,2).append(digits[5]).append("0000").append(digits,2,3);
         break;
       case '3':
         tempBuffer.append(digits,0,3).append("00000").append(digits,3,2);
         break;
       case '4':
         tempBuffer.append(digits,0,4).append("00000").append(digits[4]);
         break;
       default:
         // Digits 123456 give 12345, 0000, 6, so "01234565" becomes "012345000065".
         tempBuffer.append(digits,0,5).append("0000").append(digits[5]);
         break;
      }
      if ( code.length()>=8 )
        tempBuffer.append(code.charAt(7));
      return tempBuffer.toString();
  }
}
