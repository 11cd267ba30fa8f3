package textmatch;

/**Character utilities*/
public abstract class CharUtils extends CharBase {
    /**check radix of 10 of digit*/
    public  static int digitValue(char cRead) {
        // Only base 10 is accepted here, so a letter that would be a digit in base 16 still
        // throws.
        int radix = 10;
        int v = digitOf(cRead, radix);
        // A negative result marks a non-digit and is raised as IllegalArgumentException rather
        // than returned.
        if (v<0) {
            throw new IllegalArgumentException("Char " + cRead + " is not a decimal digit");
        }
        return v;
    }

     /**check char is digit and its value in radix*/
    public static Integer digitValueRadix(char cRead,int radix) {
       // The radix is checked before the character is looked at.
       checkRadix(radix);
       Integer v = digitOf(cRead, radix);
      // Unlike digitValue, a non-digit gives null here instead of throwing.
      if(v>=0) return v;

      return null;
    }

    /**
     * An exact match always returns true; with ignoreCase false nothing else is tried.
     */
    public final static boolean charsEqual(char a, char b, boolean ignoreCase) {
       if(a==b) {
            return true;
        }
        if (!ignoreCase)return false;
        /*
         * If characters don't match but case may be ignored,
         * try converting both characters to uppercase.
         * If the results match, then the comparison scan should
         * continue.
         */
        char uca = Character.toUpperCase(a);
        // Example: 'a' and 'A' both become 'A', so they compare equal.
        char ucb = Character.toUpperCase(b);
        if (uca == ucb) {
            return true;
        }
        /*
         * Unfortunately, conversion to uppercase does not work properly
         * for the Georgian alphabet, which has strange rules about case
         * conversion.  So we need to make one last check before
         * exiting.
         */
        if(Character.toLowerCase(uca) == Character.toLowerCase(ucb)) {
            return true;
        } else {
            return false;
        }
    }

}
