package selrolor;

/**
 * Matrix of doubles stored 1-based in a fixed 9x9 array. Rows 1..f and columns 1..c are used and
 * index 0 never is, so at most 8x8 fits. Q, D and r are cached values that only some operations
 * refresh; TrobaPars recomputes them.
 */
public final class Matr {
    int f, c;
    /**
     * Only indices 1..8 are used; more than 8 rows or columns throws
     * ArrayIndexOutOfBoundsException.
     */
    double[][] el = new double[9][9]; // Normalment només ho necessitaré per 3x3
    boolean Q = false; // Si és quadrada
    double D = 0; // Determinant si és quadrada
    int r; // Rang (no necessàriament vàlid! només quan s'escull el rang)
    String Dscr = ""; // Descripció
    public final static char tb = (char) 9; // Tabulador
    /**
     * CR followed by LF; LcMT splits rows on the LF, rt.charAt(1).
     */
    public final static String rt = (char) 13 + "" + (char) 10; // Retorn
    /**
     * MatrAl - Crea matriu amb elements aleatoris enters {1,...,10}
     *
     * @param f
     * @param c
     * @return { @link Matr }
     */
    public static Matr MatrAl(int f, int c) {
        Matr M = new Matr();
        M.f = f;
        M.c = c;
        for (int i = 1; i <= f; i++) {
            for (int j = 1; j <= c; j++) {
                // random() is in [0,1), so the product is below 10 and ceil rounds it up; e.g.
                // 0.37 gives 3.7 and then 4.
                M.el[i][j] = Math.ceil(10 * Math.random());
            }
        }
        return M;
    }

    /**
     * Trasp - Matriu transposada
     *
     * @param M { @link Matr }
     * @return { @link Matr }
     */
    public static Matr Trasp(Matr M) {
        Matr MT = new Matr();
        // Transposing keeps squareness and the determinant, so both are carried over unchanged.
        MT.Q = M.Q;
        MT.D = M.D;
        MT.f = M.c;
        MT.c = M.f;
        for (int i = 1; i <= M.f; i++) {
            for (int j = 1; j <= M.c; j++) {
                // Source entry (i,j) lands at (j,i); the loops run over the source shape.
                MT.el[j][i] = M.el[i][j];
            }
        }
        return MT;
    }

    /**
     * Mxr - Producte d'una matriu per un número
     *
     * @param r Número
     * @param M { @link Matr }
     * @return { @link Matr }
     */
    public static Matr Mxr(double r, Matr M) {
        Matr Mr = new Matr();
        Mr.Q = M.Q;
        Mr.D = M.D * Math.pow(r, M.f);
        Mr.f = M.f;
        Mr.c = M.c;
        for (int i = 1; i <= M.f; i++) {
            for (int j = 1; j <= M.c; j++) {
                Mr.el[i][j] = r * M.el[i][j];
            }
        }
        return Mr;
    }

    /**
     * MdR - Matriu diagonal amb valor r
     *
     * @param r
     * @param d
     * @return { @link Matr }
     */
    public static Matr MdR(double r, int d) { // Mat diag, valor r i dim d
        Matr M = new Matr();
        M.f = d;
        M.c = d;
        // D is left at 0 here; call Det or TrobaPars when the determinant is needed.
        M.Q = true;
        for (int i = 1; i <= d; i++) {
            for (int j = 1; j <= d; j++) {
                if (i == j) {
                    M.el[i][j] = r;
                } else {
                    M.el[i][j] = 0;
                }
            }
        }
        return M;
    }

    /**
     * M1R - Matriu 1x1 amb valor r
     *
     * @param r
     * @return { @link Matr }
     */
    public static Matr M1R(double r) { // Mat 1x1, valor r
        return MdR(r, 1);
    }

    /**
     * MatrId - Matriu identitat de dimensió d
     *
     * @param d Dimensió
     * @return { @link Matr }
     */
    public static Matr MatrId(int d) {
        return MdR(1, d);
    }

    /**
     * MUN - Matriu de 1 element, r
     *
     * @param r
     * @return { @link Matr }
     */
    public static Matr MUN(double r) { // Matriu d'1 element, valor r -- Mat. 1x1
        Matr M = new Matr();
        M.f = 1;
        M.c = 1;
        M.Q = true;
        M.el[1][1] = r;
        return M;
    }

    /**
     * PotM - Potència (n >1) d'una matriu quadrada
     *
     * @param A { @link Matr }
     * @param n
     * @return { @link Matr }
     */
    public static Matr PotM(Matr A, int n) { // Potència de matriu (A^n, n>1)
        if (A.f != A.c) {
            return null;
        }
        Matr P = new Matr();
        // P starts as A itself. MxM always builds a new matrix, so A is never overwritten. For n
        // of 1 or less the loop does not run and A itself is returned, not a copy.
        P = A;
        for (int i = 2; i <= n; i++) {
            P = MxM(P, A);
        }
        return P;
    }

    /**
     * SMIJ - Sub-matriu després de eliminar la fila a i la columna b. Si a=0 elimina només columna, i si b=0 només fila.
     *
     * @param M { @link Matr } - Matriu partida
     * @param a Fila eliminada
     * @param b Columna eliminada
     * @return { @link Matr }
     */
    public static Matr SMIJ(Matr M, int a, int b) {
        // Q and D stay at their defaults in the result.
        Matr SM = new Matr();
        int k = 0, n = 0;         // Indexs de la nova matriu
        // Rows and columns are numbered from 1, so a 0 matches no index and removes nothing on
        // that axis.
        if (a != 0) {
            SM.f = M.f - 1;
        } else {
            SM.f = M.f;     // =M.f si no s'ha de suprimir cap fila
        }
        if (b != 0) {
            SM.c = M.c - 1;
        } else {
            SM.c = M.c;     // =M.c si no s'ha de suprimir cap columna
        }
        for (int i = 1; i <= M.f; i++) {
            if (i != a) {
                // k and n are the compacted indices in the result; n restarts for every kept row.
                k++;
                n = 0;
                for (int j = 1; j <= M.c; j++) {
                    if (j != b) {
                        n++;
                        SM.el[k][n] = M.el[i][j];           // SM.Q indefinida, Det indefinit
                    }
                }
            }
        }
        return SM;
    }

    /**
     * Det - Determinant de matriu quadrada (recurrent); s'actualitza el determinant de la matriu
     * @param M { @link Matr } Matriu quadrada
     * @return double
     */

    public static double Det(Matr M) {
        // Laplace expansion along row 1, recursing down to the 2x2 closed form, so the cost grows
        // factorially with size. Only M.f picks the base case, so M is taken to be square.
        double D1 = 0;
        if (M.f == 0) {
            D1 = 1;
        } // Menor buit d'una 1x1
        else if (M.f == 1) {
            D1 = M.el[1][1];
        } // Mat. 1x1
        else if (M.f == 2) {
            D1 = M.el[1][1] * M.el[2][2] - M.el[1][2] * M.el[2][1];
        } // Mat. 2x2
        else {
            for (int i = 1; i <= M.c; i++) {
                // Zero entries contribute nothing, so their cofactor is not computed.
                if (M.el[1][i] != 0) {
                    D1 = D1 + M.el[1][i] * Adjunt(M, 1, i);
                }
            }
        }
        // Side effect: the result is cached in M.D, and every submatrix built during the recursion
        // also gets its own D.
        M.D = D1;
        return D1;
    }

    /**
     * Menor - Determinant de la sub-matriu que resulta d'eliminar la fila i i la columna j
     *
     * @param M { @link Matr }
     * @param i Fila
     * @param j Columna
     * @return { @link Double }
     */
    public static double Menor(Matr M, int i, int j) {
        Matr S = new Matr();
        S = SMIJ(M, i, j);
        return Det(S);
    }

    /**
     * Adjunt - Càlcul dels adjunts dels elements de la matriu. S'utilitza per calcular la matriu inversa
     *
     * @param M { @link Matr }
     * @param i Fila
     * @param j Columna
     * @return { @link Double }
     */
    public static double Adjunt(Matr M, int i, int j) {
        return Menor(M, i, j) * MInt.DKron(i, j);
    }

    /**
     * MAdjs - Matriu dels adjunts
     *
     * @param M { @link Matr }
     * @return { @link Matr }
     */
    static Matr MAdjs(Matr M) {   // Matriu dels adjunts
        // Entry (i,j) is Adjunt(M,i,j); MAdjunta transposes this result for MInv.
        Matr MAS = new Matr();
        MAS.Q = M.Q;
        MAS.f = M.f;
        MAS.c = M.c;
        for (int i = 1; i <= M.f; i++) {
            for (int j = 1; j <= M.c; j++) {
                MAS.el[i][j] = Adjunt(M, i, j);
            }
        }
        Det(MAS);        // Det(MAS)=Det(M)^(M.f-1)
        return MAS;
    }

    /**
     * MAdjunta - La Matriu Adjunta és la transposada de la matriu dels adjunts de la matriu original
     * 
     * @param M { @link Matr }
     * @return { @link Matr }
     */
    static Matr MAdjunta(Matr M) { // Matriu adjunta
        return Trasp(MAdjs(M));
    }

    /**
     * MInv - Matriu inversa (M^-1)
     *
     * @param M { @link Matr }
     * @return { @link Matr }
     */
    static Matr MInv(Matr M) {
        Matr I = new Matr();
        // Uses the cached M.D without recomputing it, so M's determinant must be current. A D of 0
        // gives an infinite factor and infinite or NaN entries.
        I = Mxr(1 / M.D, MAdjunta(M));
        I.TrobaPars();        // Actualitza el rang, Q i el determinant
        return I;
    }

    /**
     * SumaM - Suma de matrius
     *
     * @param A { @link Matr }
     * @param B { @link Matr }
     * @return { @link Matr }
     */
    public static Matr SumM(Matr A, Matr B) {
        Matr M = new Matr();
        // Size comes from A while the column loop uses B.c, so A and B must have the same size.
        // Op2M checks this before calling.
        M.f = A.f;
        M.c = A.c;
        for (int i = 1; i <= A.f; i++) {
            for (int j = 1; j <= B.c; j++) {
                M.el[i][j] = A.el[i][j] + B.el[i][j];
            }
        }
        return M;
    }

    /**
     * RestM - Resta de matrius
     *
     * @param A { @link Matr }
     * @param B { @link Matr }
     * @return { @link Matr }
     */
    public static Matr RestM(Matr A, Matr B) {
        Matr M = new Matr();
        // A minus B is computed as A plus (-1)B.
        M = Mxr(-1, B);
        return SumM(A, M);
    }

    /**
     * MxM - Producte de dos matrius multiplicables (A.c=B.f) i retorna la matriu C=AxB, de mida (A.f,B.c)
     *
     * @param A { @link Matr }
     * @param B { @link Matr }
     * @return { @link Matr }
     */
    public static Matr MxM(Matr A, Matr B) {
        // No size check here: A.c must equal B.f (see Multiplicables). The result is A.f by B.c.
        Matr M = new Matr();
        double r = 0.0;
        M.f = A.f;
        M.c = B.c;
        M.Q = (M.f == M.c);
        for (int i = 1; i <= A.f; i++) {
            for (int j = 1; j <= B.c; j++) {
                r = 0;
                for (int k = 1; k <= A.c; k++) {
                    r += A.el[i][k] * B.el[k][j];
                }
                M.el[i][j] = r;
            }
        }
        return M;
    }

    /**
     * Multiplicables - Dos matrius són multiplicables si a.c=b.f
     *
     * @param A { @link Matr }
     * @param B { @link Matr }
     * @return boolean
     */
    public static boolean Multiplicables(Matr A, Matr B) {
        return (A.c == B.f);
    }

    /**
     * IgualDim - Dos matrius tenen mateixa mida
     *
     * @param A { @link Matr }
     * @param B { @link Matr }
     * @return boolean
     */
    public static boolean IgualDim(Matr A, Matr B) {
        return ((A.f == B.f) && (A.c == B.c));
    }

    /**
     * MIguals - Matrius iguals implica mateixa mida i respectius elements iguals
     *
     * @param A
     * @param B
     * @return boolean
     */
    public static boolean MIguals(Matr A, Matr B) {
        if (!IgualDim(A, B)) {
            return false;
        }
        for (int i = 1; i <= A.f; i++) {
            for (int j = 1; j <= B.c; j++) {
                // Exact double comparison, so values that differ only by rounding count as
                // different.
                if (A.el[i][j] != B.el[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * CopiaM - Retorna una segona copia d'una matriu
     *
     * @param A
     * @return { @link Matr }
     */
    public static Matr CopiaM(Matr A) {
        Matr M = new Matr();
        M.f = A.f;
        M.c = A.c;
        M.Q = A.Q;
        M.r = A.r;
        M.D = A.D;
        M.Dscr = A.Dscr;
        // el is copied entry by entry, so the copy can be changed without touching A.
        for (int i = 1; i <= A.f; i++) {
            for (int j = 1; j <= A.c; j++) {
                M.el[i][j] = A.el[i][j];
            }
        }
        M.Dscr = A.Dscr;
        return M;
    }

    /**
     * OpMr - Simplifica els procediments i les operacions a fer sobre una matriu M sobre un escalar r
     *
     * @param M
     * @param r
     * @param op
     * @return { @link Matr }
     */
    public static Matr OpMr(Matr M, double r, char op) {

        // Any op other than *, / and ^ leaves R null, so + and - between a matrix and a scalar
        // return null.
        Matr R = new Matr();
        R = null;
        switch (op) {
            case '*':
                R = Mxr(r, M);
                break;
            case '/':
                R = Mxr(1 / r, M);
                break;
            case '^':
                // The exponent is truncated toward zero; e.g. 2.9 gives 2.
                R = PotM(M, (int) r);
                break;
        }
        return R;
    }

    /**
     * Op2M - Simplificar operacions entre dues matrius
     *
     * @param A
     * @param B
     * @param op
     * @return { @link Matr }
     */
    public static Matr Op2M(Matr A, Matr B, char op) {

        Matr R = new Matr();
        R = null;
        switch (op) {
            case '*':
                // Conformable shapes take the true product first. Only otherwise is a 1x1 operand
                // treated as a scalar, e.g. 1x1 times 3x3.
                if (A.c == B.f) {
                    R = MxM(A, B);
                } else if (A.f * A.c == 1) {
                    R = Mxr(A.el[1][1], B);
                } else if (B.f * B.c == 1) {
                    R = Mxr(B.el[1][1], A);
                } else {
                    return null;
                }
                break;
            case '+':
                if ((A.f == B.f) && (A.c == B.c)) {
                    R = SumM(A, B);
                } else {
                    return null;
                }
                break;
            case '-':
                if ((A.f == B.f) && (A.c == B.c)) {
                    R = RestM(A, B);
                } else {
                    return null;
                }
                break;
            case '/':
                if (B.f * B.c > 1) {
                    return null;
                } else {
                    // Division is only by a 1x1 divisor, applied as multiplication by its
                    // reciprocal.
                    R = Mxr(1 / B.el[1][1], A);
                }
                break;
            case '^':
                // Needs a square base and a 1x1 exponent, which is truncated to int.
                if ((A.f == A.c) && (B.f * B.c <= 1)) {
                    R = PotM(A, (int) B.el[1][1]);
                } else {
                    return null;
                }
                break;
            default:
                return null;
        }
        return R;
    }

    /**
     * StrM - Retorna string amb representació de la matriu en forma de taula: tabuladors entre elements de la mateixa fila i salt de línia al final de cada fila
     *
     * @param M
     * @return String
     */
    public static String StrM(Matr M) {
        String T = "";
        if (M == null) {
            return "";
        }
        for (int i = 1; i <= M.f; i++) {
            for (int j = 1; j <= M.c; j++) {
                double x = M.el[i][j];
                // Magnitudes below 1e-6 print as 0, so rounding residue from elimination does not
                // show as tiny fractions.
                if (Math.abs(x) < 0.000001) {
                    T += "0";
                } else {
                    T += ExpR.FrN(x);
                } // Amb funció de format!
                // A tab goes only between entries. Every row, the last one included, ends with CR
                // LF.
                if (j < M.c) {
                    T += tb;
                }
            }
            T += rt;
        }
        return T;
    }

    /**
     * LcMT - Llegeix matriu MT de taula (separada per tabuladors i \n); el número d'elements de cada fila ha de ser constant i els elements números reals en forma fraccionària
     *
     * @param T
     * @return { @link Matr }
     */
    public static Matr LcMT(String T) {
        // Rows end at LF. Within a row, entries are split on space if the row has any, otherwise
        // on comma, otherwise on tab. Returns null when an entry does not parse (NaN) or when
        // nothing was read.
        String L = "", E = "";
        int i = 0, j = 0, p = 0, pe = 0;
        boolean Continuar = true;
        Matr M = new Matr();
        do {
            p = T.indexOf(rt.charAt(1));
            if (p > -1) {
                L = T.substring(0, p);
                T = T.substring(p + 1);
            } else {
                L = T;
                T = "";
                Continuar = false;
            }
            // Only non-empty lines start a row, and j restarts at 0 for each.
            if (L.length() > 0) {
                i++;
                j = 0;
            }
            while (L.length() > 0) {
                pe = L.indexOf(" ");
                if (pe == -1) {
                    pe = L.indexOf(",");
                }
                if (pe == -1) {
                    pe = L.indexOf(9);
                }
                if (pe == -1) {
                    E = L;
                    L = "";
                } else {
                    E = L.substring(0, pe);
                    L = L.substring(pe + 1);
                    // Trimming drops extra blanks between entries.
                    L = L.trim();
                }
                double x = ExpR.LcFrN(E);
                if (Double.isNaN(x)) {
                    return null;
                }
                M.el[i][++j] = x;
                // Reading stops when the input is exhausted or the remaining text starts with CR.
                if (T.length() == 0) {
                    Continuar = false;
                } else if (T.charAt(0) == (char) 13) {
                    Continuar = false;
                }
            }
        } while (Continuar);
        if ((i * j) == 0) {
            return null;
        }
        M.f = i;
        // The column count is that of the last row read, so every row must have the same number of
        // entries.
        M.c = j;
        return M;
    }

    /**
     * Recomputes the cached rank and squareness, and the determinant only for square matrices.
     */
    public void TrobaPars() {
        Rng();
        Q = (f == c);
        if (Q) {
            Det(this);
        }
    }

    /**
     * Fila - Retorna la fila k-èsima en forma de matriu 1xc
     *
     * @param M
     * @param k
     * @return { @link Matr }
     */
    public static Matr Fila(Matr M, int k) {
        Matr F = new Matr();
        F.f = 1;
        F.c = M.c;
        for (int i = 1; i <= M.c; i++) {
            F.el[1][i] = M.el[k][i];
        }
        return F;
    }

    /**
     * PosaFila - Posa la fila en forma de matriu 1xc en la posició k-èsima
     *
     * @param F { @link Matr }
     * @param k
     */
    public void PosaFila(Matr F, int k) {
        for (int i = 1; i <= F.c; i++) {
            el[k][i] = F.el[1][i];
        }
    }

    /**
     * intercF - Intercanvia les files i-èssima i j-èssima
     *
     * @param i
     * @param j
     */
    public void intercF(int i, int j) {
        // Both rows are copied out before either is written back, so the swap does not overwrite
        // one row with the other.
        Matr F1 = new Matr();
        Matr F2 = new Matr();
        F1 = Fila(this, i);
        F2 = Fila(this, j);
        PosaFila(F1, j);
        PosaFila(F2, i);
    }

    /**
     * Gauss - Elimina a la inferior les files que tenen coeficients no nuls a sota dels pivots
     *
     * @param A { @link Matr }
     * @return { @link Matr }
     */
    public static Matr Gauss(Matr A) {    // Fa zero els coeficients a sota de cada pivot
        // Works on a copy, so A is unchanged. T is the number of pivot rows, min(f-1,c), since the
        // last one has nothing below it to clear and each pivot row needs its own column n.
        int T, n = 0;
        Matr G = new Matr();
        double x = 0, F = 1;
        G = CopiaM(A);
        if (A.f <= A.c) {
            T = A.f - 1;
        } else {
            T = A.c;
        }
        for (int i = 1; i <= T; i++) {
            if (++n > G.c) {
                return G;
            }
            x = G.el[i][n];
            // An entry within EsFnula's 1e-9 of 0 counts as a missing pivot. A nonzero entry below
            // in column n is swapped up, and the n-1 then n+1 leaves n in place and reloads the new
            // pivot. If none is found, the pivot moves to the next column and row i stays. Once n
            // passes the last column, the matrix is returned as it stands.
            for (boolean EsNul = (Math.abs(x) <= 0.000000001); EsNul;
                    EsNul = (Math.abs(x) <= 0.000000001)) { // Cal trobar si hi ha coefts no nuls a sota del pivot
                for (int k = i + 1; k <= A.f; k++) {
                    if (Math.abs(G.el[k][n]) > 0.000000001) {
                        G.intercF(i, k);
                        n = n - 1;
                        break;
                    }
                }
                n++;
                if (n > G.c) {
                    return G;
                }     // Ha arribat al final sense trobar element diferent de zero
                x = G.el[i][n];
            }
            for (int j = i + 1; j <= G.f; j++) {
                if (G.el[j][n] != 0) {
                    // Row j minus F times row i clears column n; e.g. pivot 2 and entry 6 give F =
                    // 3. Columns before n are already zero in both rows, so k starts at n.
                    F = (G.el[j][n]) / x;
                    for (int k = n; k <= G.c; k++) {
                        G.el[j][k] = G.el[j][k] - (G.el[i][k]) * F;
                    }
                }
            }
        }
        return G;
    }

    /**
     * Gauss Jordan - Fa zero elements a sobre de la diagonal
     *
     * @param A { @link Matr }
     * @return { @link Matr }
     */
    public static Matr GaussJordan(Matr A) { // Fa zero elements a sobre de la diagonal
        // Clears entries above the pivots of the Gauss form, from the last pivot row up to row 2.
        // Pivots are not scaled to 1.
        int T;
        Matr G = new Matr();
        double x = 0, F = 1;
        if (A.f <= A.c) {
            T = A.f;
        } else {
            T = A.c;
        }
        G = Gauss(A);
        for (int i = T; i > 1; i--) {
            int n;
            x = G.el[i][i];
            n = i;
            // If the diagonal entry is 0 (within 1e-9), the first nonzero entry further right in
            // row i is the pivot, and its column n is cleared in the rows above.
            while ((Math.abs(x) <= 0.000000001) && (n < G.c)) {
                n = n + 1;
                x = G.el[i][n];
            }
            if (Math.abs(x) > 0.000000001) {
                for (int j = i - 1; j >= 1; j--) {
                    if (G.el[j][n] != 0) {
                        F = G.el[j][n] / x;        // Qualsevol nombre no nul
                        for (int k = n; k <= G.c; k++) {
                            G.el[j][k] = G.el[j][k] - (G.el[i][k]) * F;
                        }
                    }
                }
            }
        }
        return G;
    }

    /**
     * Rng - Rang de la matriu (s'actualitza a la matriu)
     *
     * @return int
     */
    public int Rng() {  // Compta les files no nul·les de la matriu de Gauss
        // Rank is the number of non-null rows among the first min(f,c) rows of the Gauss form. The
        // local r shadows the field until it is stored.
        int i, T, r = 0;
        Matr G = new Matr();
        G = Gauss(this);
        if (G.f <= G.c) {
            T = G.f;
        } else {
            T = G.c;
        }
        for (i = 1; i <= T; i++) {
            if (!G.EsFnula(i)) {
                r++;
            }
        }
        this.r = r;
        return r;
    }

    /**
     * EsFnul - Specifica si la fila-nèssima és nula
     *
     * @param n
     * @return boolean
     */
    public boolean EsFnula(int n) {
        for (int i = 1; i <= c; i++) {
            // A tolerance of 1e-9 lets rounding left by elimination still count as zero.
            if (Math.abs(el[n][i]) > 0.000000001) {
                return false;
            }
        }
        return true;
    }

    /**
     * FilesNules - Retorna el nombre de files de M amb tots els elements nuls
     *
     * @param M
     * @return int
     */
    public static int FilesNules(Matr M) {
        // Counts over all f rows, using the same 1e-9 tolerance as EsFnula.
        int n = 0, i;
        for (i = 1; i <= M.f; i++) {
            if (M.EsFnula(i)) {
                n++;
            }
        }
        return n;
    }

    /**
     * SimplF - Simplifica una fila de numeros reals (elimina denominadors comuns del màxim comú divisor de tots els elements no nuls
     *
     * @param M
     * @return { @link Matr }
     */
    public static Matr SimplF(Matr M) {
        // Acts only on row 1, i.e. on a 1xc matrix such as the one Fila returns.
        Matr S = CopiaM(M);
        String T = "";
        int p;
        long n, d, N = 0, D = 0;
        int i;
        for (i = 1; i <= M.c; i++) {
            T = ExpR.FrNd(M.el[1][i], 4);     // 4 xifres decimals
            if (T.indexOf(".") > -1) {
                return M;
            } // Si hi ha algun decimal no s'arregla res!
            // Zero entries are skipped so they do not affect N or D.
            if (T.compareTo("0") != 0) {
                p = T.indexOf("/");
                if (p == -1) {
                    N = MInt.MCD(N, Long.valueOf(T));
                    D = 1;
                } else {
                    n = Long.valueOf(T.substring(0, p));
                    d = Long.valueOf(T.substring(p + 1));
                    N = MInt.MCD(N, n);
                    D = MInt.MCD(D, d);
                }
            }
        }
        // N stays 0 only when every entry rendered as "0".
        if (N == 0) {
            return M;
        } // La fila és nula!
        for (i = 1; i <= M.c; i++) {
            // Every entry is scaled by the same factor, D/N.
            S.el[1][i] = S.el[1][i] * D / N;
        }
        return S;
    }

    /**
     * SimplM - Simplifica una matriu (elimina denominadors comuns a cada fila)
     *
     * @param M
     * @return { @link Matr }
     */
    public static Matr SimplM(Matr M) {
        // Each row gets its own factor, so the result is row-equivalent to M, with the same rank,
        // but not equal to it.
        Matr MS = CopiaM(M);        // Suposo mateixa mida
        Matr F = new Matr();
        int i = 0;
        for (i = 1; i <= M.f; i++) {
            F = Fila(M, i);
            F = SimplF(F);
            MS.PosaFila(F, i);
        }
        return MS;
    }
}
