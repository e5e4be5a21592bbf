package selrolor;

/**
 * OpsM - OPeracions entre matrius
 */
public final class OpsM {

    /**
     *  Operadors
     */
    final static String top = "^*/-+"; // Prioritat decreixent;
    // ^: Potència; *: Multiplicació; /: Divisió; -: Resta; +: Suma
    static String NMtrs = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * ConteOps - Indica si el string conté algun dels operadors de la matriu
     *
     * @param T String de l'operació
     * @return boolean
     */
    static boolean ConteOps(String T) {
        // True when T holds any of ^ * / - + ' ", at any depth of parentheses.
        int i;
        for (i = 0; i < T.length(); i++) {
            char c = T.charAt(i);
            if ((top + SelroLor.SOpun).indexOf(c) > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * TeM - Conté matriu
     *
     * @param T `String`
     * @return boolean
     */
    static boolean TeM(String T) {
        int i;
        for (i = 0; i < T.length(); i++) {
            char c = T.charAt(i);
            if (NMtrs.indexOf(c) > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * TPars - Parelles de parèntessis sense tancar
     *
     * @param T `String`
     * @return int
     */
    static int TPars(String T) {
        int i;
        int tp = 0;
        // Net count of '(' minus ')'; negative as soon as a ')' closes more than were opened, as
        // in "A)+(B".
        for (i = 0; i < T.length(); i++) {
            char c = T.charAt(i);
            if (c == '(') {
                tp++;
            } else if (c == ')') {
                tp--;
            }
            if (tp < 0) {
                return tp;
            }
        }
        return tp;
    }

    /**
     * SPars - Suprimeix parèntessis per fora
     *
     * @param T `String`
     * @return `String`
     */
    static String SPars(String T) {
        // T must be non-empty. Strips one outer pair only, and only when the inner text has as
        // many '(' as ')'.
        int L = T.length();
        if ((T.charAt(0) == '(') && (T.charAt(L - 1) == ')')) {
            String S = T.substring(1, L - 1);
            if (TPars(S) == 0) {
                return S;
            }
        }
        return T;
    }

    /**
     * Recursive evaluator. Leading signs are folded into fctr, the expression is split at its
     * weakest top-level operator, and each side that contains a matrix letter is evaluated again.
     * Returns null for any input it cannot evaluate.
     */
    public static Matr OpCmb(String T) {
        int pop = -1;    // Posició de l'operador (si n'hi ha)
        char c = ' ', op = 0;
        String S[] = new String[2];    // Part esquerra i dreta de l'operador
        String xifres = "0123456789", Mm = "+-", SOpun = SelroLor.SOpun, IniValids;
        int i, p, L, tmatrs = SelroLor.tmatrs;
        IniValids="+-(" + xifres + NMtrs;  // Només pot iniciar l'operació amb algun d'aquests caràcters
        Matr M[] = new Matr[2];
        boolean EM[] = new boolean[2];
        Matr R = new Matr();
        R = null;
        double fctr=1;
        T = SPars(T);
        do {
            c = T.charAt(0);    // El primer caràcter pot ser un signe o una matriu
            p = Mm.indexOf(c);
            // Each '-' flips fctr, so "--A" gives 1 and "-A" gives -1. fctr goes to the first
            // operand of a sum or difference, else to the result.
            while (Mm.indexOf(c) > -1) {
                T = T.substring(1);    // Suprimeix tots els caràcters de signe fins arribar a l'operand
                if (c == '-') {
                    fctr = -fctr;    // Si hi ha signes negatius acumulats factoritza fora l'opració
                }
                c = T.charAt(0);
            }
            L = T.length();
            if (((NMtrs+xifres+'(').indexOf(c))<0){
               return null;     // Primer caràcter no vàlid
            }
        } while (((NMtrs+xifres+'(').indexOf(c))<0);
        // A sign before a parenthesis applies to all of it, as in "-(A+B)".
        if (SPars(T) != T) {
            R = OpCmb(SPars(T));
            return (R == null) ? null : Matr.Mxr(fctr, R);
        }
        c = T.charAt(0);
        if (IniValids.indexOf(c)<0) { // Primer caràcter no vàlid
            return null;
        }
        L = T.length();
        i = NMtrs.indexOf(c);
        switch (L) {
            case 0:
                return null;
            case 1:
                // Letters map to SelroLor.Mi[index+1], so 'A' is Mi[1]; past tmatrs, null.
                if (i > -1) {
                    return (i < tmatrs) ? Matr.Mxr(fctr, SelroLor.Mi[i + 1]) : null;
                }    // Una sola matriu
                break;
        }
        // Two letters side by side are rejected; there is no implicit product.
        if ((i > -1) && (NMtrs.indexOf(T.charAt(1)) > -1)) {
            return null;    // Dos matrius contigues
        }
        if (!ConteOps(T) && (c != 'I')) {
            return Matr.MdR(fctr * ExpR.LcFrN(T), 1);
        } // Matriu 1x1 sense operadors
        int apr = -1;
        int tp = 0;
        c = T.charAt(0);
        if (c == '-') {
            fctr = -fctr;
            T = T.substring(1);
            L--;
        }
        // tp tracks the parenthesis depth; only operators at depth 0 can be chosen.
        for (i = 0; i < L; i++) {
            c = T.charAt(i);
            if (c == '(') {
                tp++;
            }
            if (c == ')') {
                tp--;
            }
            if ((tp == 0) && (c != ')')) {
                p = top.indexOf(c);    // Fora de parèntesis
                // A higher index in top binds more weakly, and among equals the last occurrence is
                // taken unless it follows another operator as a sign, so "A-B-C" is (A-B)-C. E.g. in
                // "A*B+C", '+' (4) beats '*' (1), so the split is A*B and C.
                if ((p > apr) || ((p == apr) && (p > -1) && (top.indexOf(T.charAt(i - 1)) < 0))) {
                    op = c;
                    apr = p;
                    pop = i;
                }
            }
        }
        if (pop < 0) {
            op = T.charAt(L - 1);
            // A trailing character found in SelroLor.SOpun is a postfix operator applied to the rest
            // of the expression.
            if (SOpun.indexOf(op) > -1) {
                S[0] = T.substring(0, L - 1);
                R = OpCmb(S[0]);
                if (R != null) {
                    switch (op) {
                        case '"':    // Matriu inversa
                            // MInv divides by R.D, so R's determinant must be current here.
                            R = Matr.MInv(R);
                            break;
                        case '\'':    // Matriu transposada
                            R = Matr.Trasp(R);
                            break;
                    }
                    R = Matr.Mxr(fctr,R);
                    R.TrobaPars();
                    return R;
                } else {
                    return null;
                }
            } else if ((T.length() == 2) && (T.charAt(0) != 'I')) {
                return null;
            }
            c = T.charAt(0);
            if (NMtrs.indexOf(c) > -1) {
                switch (c) {
                    case 'I':
                        R = Matr.Mxr(fctr, Matr.MatrId(T.charAt(1) - '0'));    // "I3": identitat 3x3
                        break;
                    default:
                        // 'A' is 65, so 'C' gives 3. Indices past tmatrs are rejected.
                        i = c - 64;
                        if (i > tmatrs) {
                            return null;
                        }
                        R = SelroLor.Mi[i];
                        break;
                }
            } else {
                try {
                    R = Matr.MUN(Integer.valueOf(T));    // Operand enter
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        } else {
            if (!TeM(T)) {
                // With no matrix letter, the whole text, e.g. "1/2", goes to ExpR.LcFrN as a
                // single number instead of being split.
                return Matr.MUN(fctr * ExpR.LcFrN(T));   // Matriu d'1 element/número
            } else {
                S[0] = T.substring(0, pop);
                S[0] = SPars(S[0]);
                S[1] = T.substring(pop + 1);
                if (S[1].length() == 0) {
                    return null;
                }
                S[1] = SPars(S[1]);
                // Only sides that contain a letter are evaluated as matrices; the other side is
                // read as a scalar.
                for (i = 0; i < 2; i++) {
                    EM[i] = TeM(S[i]);
                    if (EM[i]) {
                        M[i] = OpCmb(S[i]);
                        if (M[i] == null) {
                            return null;
                        }
                    }
                }
                if ((apr > 2) && EM[0]) {
                    M[0] = Matr.Mxr(fctr, M[0]);    // -A+B: el signe és d'A
                    fctr = 1;
                }
                if ((EM[1]) && ("/^".indexOf(op) > -1)) {
                    return null;
                }      // No es pot dividir ni elevar a potències d'una matriu
                if (EM[0] && EM[1]) {
                    R = Matr.Op2M(M[0], M[1], op);
                } else if (EM[0]) {
                    R = Matr.OpMr(M[0], ExpR.LcFrN(S[1]), op);
                } else {
                    // A scalar on the left is passed in second place, like a right-hand scalar. So
                    // "2*A" works, and "2+A" gives null through OpMr.
                    R = Matr.OpMr(M[1], ExpR.LcFrN(S[0]), op);
                }
                if (R == null) {
                    return null;    // Operació no vàlida per a aquests operands
                }
                // The sign left in fctr is applied last, then r, Q and D are refreshed.
                R = Matr.Mxr(fctr, R);
                R.TrobaPars(); // Comprova si és quadrada i calcula el determinant.
            }
        }
        return R;
    }
}
