public final class Matr
{
    int f;        // files *
    int c;        // columnes *
    /**
     * Indices start at 1 and index 0 is unused, so a matrix has at most 8 rows and 8 columns.
     */
    double el[][]=new double [9][9];    // elements *
    boolean Q = false;  // és ( o pot ser) quadrada *
    double D;     // determinant (si és quadrada) *
    int r;        // rang *
    String Dscr = ""; // descripció de la matriu
    public static final char tb = 9;   // codis de caràcters
    public static final String rt = ""+ (char)13 + (char)10;

    public static Matr MatrAl(int f,int c){
        Matr M = new Matr();
        M.f=f;
        M.c=c;
        for(int i=1;i<=f;i++) for(int j=1;j<=c;j++)
        M.el[i][j]=Math.ceil(10*Math.random());
        return M;
    }

    public static Matr Trasp(Matr M){
        Matr MT = new Matr();
        // A transpose keeps squareness and the determinant, so Q and D are copied; r is not.
        MT.Q=M.Q;
        MT.D=M.D;
        MT.f=M.c;
        MT.c=M.f;
        for(int i=1;i<=M.f;i++) for(int j=1;j<=M.c;j++)
        MT.el[j][i]=M.el[i][j];
        return MT;
    }

    public static Matr Mxr(double r,Matr M){
        Matr Mr = new Matr();
        Mr.Q=M.Q;
        Mr.D=M.D*Math.pow(r,M.f);
        Mr.f=M.f;
        Mr.c=M.c;
        for(int i=1;i<=M.f;i++) for(int j=1;j<=M.c;j++)
        Mr.el[i][j]=r*M.el[i][j];
        return Mr;
    }

    public static Matr MdR(double r,int d){
        Matr M = new Matr();
        M.f=d;
        M.c=d;
        M.Q=true;
        for(int i=1;i<=d;i++) for(int j=1;j<=d;j++){
            if(i==j) M.el[i][j]=r;
                else M.el[i][j]=0;
        }
        return M;
    }

    public static Matr MatrId (int d){
        return MdR(1,d);
    }

    public static Matr MUN (double r){
        Matr M=new Matr();
        M.f=1;M.c=1;
        M.Q=true;
        M.el[1][1]=r;
        return M;
    }

    public static Matr PotM(Matr A,int n){
    // potència de matrius
        if (A.f!=A.c) return null;
        Matr P = new Matr();
        // For n of 1 or less the loop does not run, and A itself is returned rather than a copy.
        P = A;
        for(int i=2;i<=n;i++) P = MxM(P,A);
        return P;
    }

    public static Matr SMIJ(Matr M,int a,int b){
    // matriu M amb exclusió de files a i columnes b
        Matr SM = new Matr();
        int k=0, n=0;
        // An index of 0 matches no row or column, so passing 0 keeps all of them.
        if(a!=0) SM.f=M.f-1;
            else SM.f=M.f;
        if(b!=0) SM.c=M.c-1;
            else SM.c=M.c;
        for(int i=1;i<=M.f;i++) {
            if(i!=a) {
                k++;
                n=0;
                for(int j=1;j<=M.c;j++){
                    if(j!=b) {
                        n++;
                        SM.el[k][n]=M.el[i][j];
                    }
                }
            }
        }
        return SM;
    }

    /**
     * Cofactor expansion along row 1. Zero entries are skipped because they add nothing. Each
     * recursion level drops one row and one column until the 2x2 closed form is reached, e.g. rows
     * (1,2),(3,4) give 1*4-2*3 = -2. The empty minor of a 1x1 matrix has determinant 1. The
     * result is also stored in M.D.
     */
    public static double Det(Matr M){
        double D1=0;
        if(M.f==0) D1=1;
        else if(M.f==1) D1=M.el[1][1];
        else if(M.f!=2) for(int i=1;i<=M.c;i++){
                if (M.el[1][i]!=0) {
                    D1 = D1 + M.el[1][i]*Adjunt(M,1,i);
                }
            }
        else D1=(M.el[1][1]*M.el[2][2] - M.el[1][2]*M.el[2][1]);
        M.D=D1;
        return D1;
    }

    public static double Menor(Matr M,int i,int j){
        Matr S = new Matr();
        S=SMIJ(M,i,j);
        return Det(S);
    }

    public static double Adjunt(Matr M,int i,int j){
        return Menor(M,i,j)*MInt.DKron(i,j);
    }

    static Matr MAdjs(Matr M){ //matriu dels adjunts
        Matr MAS = new Matr();
        MAS.Q=M.Q;
        MAS.f=M.f;MAS.c=M.c;
        for(int i=1;i<=M.f;i++) for(int j=1;j<=M.c;j++)
            MAS.el[i][j]=Adjunt(M,i,j);
        // Stores the determinant of the adjunct matrix in MAS.D.
        MAS.Det(MAS);
        return MAS;
    }

    static Matr MAdjunta(Matr M){
        return Matr.Trasp(MAdjs(M));
    }

    static Matr MInv(Matr M){
        // M.D must already hold the determinant. When it is 0, 1/M.D is infinite and the entries
        // become infinite or NaN.
        Matr I=new Matr();
        I=Matr.Mxr(1/M.D,MAdjunta(M));
        I.TrobaPars();
        return I;
        }


    public static Matr SumM(Matr A,Matr B){
        Matr M=new Matr();
        M.f=A.f;
        M.c=A.c;
        // Callers must pass equal dimensions; Op2M checks this before calling.
        for(int i=1; i<=A.f; i++) for(int j=1; j<=B.c; j++)
            M.el[i][j]=A.el[i][j]+B.el[i][j];
        return M;
    }

    public static Matr RestM(Matr A,Matr B){
    //resta de matrius
       Matr M=new Matr();
       M=Mxr(-1,B);
       return SumM(A,M);
    }

    public static Matr MxM(Matr A,Matr B){
    //producte de matrius
        Matr M=new Matr();
        // Inner dimensions must match, e.g. 2x3 times 3x4 gives 2x4; otherwise the result is null.
        if (A.c!=B.f) return null;
        double r=0; // acumula suma de productes
        M.f=A.f;
        M.c=B.c;
        M.Q = (M.f==M.c);
        for(int i=1; i<=A.f; i++) for(int j=1; j<=B.c; j++) {
            r=0;
            for(int k=1; k<=A.c; k++) r = r + A.el[i][k]*B.el[k][j];
            M.el[i][j]= r;
        }
        return M;
    }

    public static boolean Multiplicables(Matr A,Matr B){
        if (A.c!=B.f) return false;
        else return true;
    }

    public static boolean IgualDim(Matr A, Matr B){
        if (A.f==B.f&&A.c==B.c) return true;
        else return false;
    }

    public static boolean MIguals(Matr A, Matr B){
        if(!IgualDim(A,B)) return false;
        for (int i=1; i<=A.f; i++) for(int j=1; j<=B.c; j++)
            if (A.el[i][j]!=B.el[i][j]) return false;
        return true;
    }

    public static Matr CopiaM(Matr A){
        Matr M=new Matr();
        M.f = A.f; M.c = A.c;
        M.Q = A.Q;
        M.r = A.r;
        M.D = A.D;
        M.Dscr=A.Dscr;
        for (int i=1; i<=A.f; i++) for(int j=1; j<=A.c; j++)
            M.el[i][j] = A.el[i][j];
        return M;
    }

    public static Matr OpMr(Matr M,double r,char op){
        Matr R = new Matr();
        R=null;
        switch(op){
            case '*': R=Mxr(r,M); break;
            case '/': R=Mxr(1/r,M); break;
            // The exponent is truncated to int. Any other operator leaves R null.
            case '^': R=PotM(M,(int)r);         // potenciació
           }
        return R;
    }

    public static Matr Op2M(Matr A,Matr B,char op){
        Matr R = new Matr();
        R = null;
        switch(op){
            case '+':       // suma de dues matrius
                if(A.f==B.f && A.c==B.c) R=SumM(A,B); else return null;
                break;
            case '-':       // diferència de matrius
                if(A.f==B.f && A.c==B.c) R=RestM(A,B); else return null;
                break;
            case '*':       // multiplicació de matrius
                if(A.c==B.f) R=MxM(A,B);
                else if(A.f*A.c==1) R=Mxr(A.el[1][1],B);
                else if(B.f*B.c==1) R=Mxr(B.el[1][1],A);
                else return null;
                break;
            case '/':
                if(B.f*B.c>1) return null;
                else R=Mxr(1/B.el[1][1],A);
                break;
            case '^':
                double r=B.el[1][1];
                int n = (int)r;
                // Needs a square A and a 1x1 exponent holding a whole number: 2.0 passes, 2.5
                // gives null.
                if (A.f!=A.c || B.f*B.c>1 || n!=r) return null;
                R=PotM(A,n);
                break;
            default: return null;
        }
        return R;
    }

    public static String StrM(Matr M){
      // escriu M a una cadena amb format
        String T="";
        double x;
        if(M==null) return "";
        for(int i=1;i<=M.f;i++) {
            for(int j=1;j<=M.c;j++) {
                x=M.el[i][j];
                // Values within 1e-6 of zero print as "0". Columns are separated by tabs and each
                // row ends with CR LF.
                if(Math.abs(x)<1.0000000000000002e-06) T=T+"0";
                    else T=T+ExpR.FrN(x);
                if(j<M.c) T=T+tb;
                }
            T = T +rt;
            }
        return T;
    }

    public static Matr LcMT(String T){
    /*lectura de Matr des d'una cadena de text amb format. Les components es poden separar
    per espais simples, comes o tabuladors.
    */
        String L="",E="";
        int i=0,j=0,p=0,pe=0;
        boolean Continuar=true;
        Matr M=new Matr();

        for(;;){
            // Lines are split on LF only. Reading stops when the rest is empty or starts with CR.
            p=T.indexOf(rt.charAt(1));
            if(p>-1) {
                L=T.substring(0,p);
                T=T.substring(p+1);
                }
            else { L=T; T=""; Continuar=false; }

            if(L.length()>0) {
                i++ ; j=0;
                }
            for(;;){
                if(L.length()<=0){
                    if(Continuar==false) {
                        // i*j is 0 when nothing was read, and then the result is null.
                        if(i*j==0) return null;
                         else {
                             // The column count comes from the last row read.
                             M.f=i; M.c=j; return M;
                             }
                    }
                    break;
                }// while L not nul
                // l'element ha d'estar separat per espais o comes etc.
               pe=L.indexOf(" ");
                if(pe==-1) pe=L.indexOf(",");
                if(pe==-1) pe=L.indexOf(tb);
                if(pe==-1) { E=L.trim(); L="";}
                else {
                        E=L.substring(0,pe);
                        L=L.substring(pe+1);
                        L=L.trim();
                        }
                double x=ExpR.LcFrN(E);
                // If any element fails to parse, the whole result is null.
                if(Double.isNaN(x)) return null;
                M.el[i][++j]=x;
                if(T.length()==0) Continuar=false;
                else if(T.charAt(0)==13) Continuar=false;
            }
        }
    }

    public void TrobaPars(){   // troba el rang, si és quadrada i, si ho és, el determinant
        Rng();
        // Q is recomputed from the shape, and D only when the matrix is square.
        Q = (f==c);
        if (Q) Det(this);
    }

    public static Matr Fila(Matr M,int k){ // fila k de M
        Matr F=new Matr();
        F.f=1; F.c=M.c;
        for(int i = 1;i<=M.c;i++) F.el[1][i]=M.el[k][i];
        return F;
    }

    public void PosaFila(Matr F,int k){ // torna fila a M
        // ha de tenir la dimensió correcta
        for(int i = 1;i<=F.c;i++) el[k][i]=F.el[1][i];
    }

    public void intercF(int i,int j) {   // intercanvi files
        Matr F1 = new Matr();
        Matr F2 = new Matr();
        // Both rows are copied before either is written, so neither overwrites the other.
        F1 = Fila(this,i);
        F2 = Fila(this,j);
        PosaFila(F1,j);
        PosaFila(F2,i);
        }


    /**
     * Works on a copy, so A is left unchanged. It takes at most min(f-1,c) pivot rows, because
     * the last row has nothing below it to clear, and each pivot row needs its own column.
     */
    public static Matr Gauss(Matr A){
        // aplica el mètode de Gauss
        Matr G=new Matr();
        double x=0.0,F=1;
        G=A.CopiaM(A);
        int T,n=0; // n: columna del pivot
        if (A.f<=A.c) T=A.f-1;
            else T = A.c;
        boolean EsNul;
        for(int i=1;i<=T;i++){
            if(++n>G.c) return G;
            x=G.el[i][n];
            EsNul = (Math.abs(x)<=1.0000000000000002e-06);
            // On a zero pivot (within EsFnula's tolerance), a lower row with a non-zero entry in
            // column n is swapped in and the same n is checked again, since the n-- cancels the
            // n++. With no such row, the pivot moves to the next column and row i stays; past the
            // last column the partial result is returned.
            while(EsNul) {
                for(int k=i+1;k<=A.f;k++) {
                    if(Math.abs(G.el[k][n])>1.0000000000000002e-06) {
                        G.intercF(i,k); n--; break;
                        }
                }
                n++ ;
                if(n>G.c) return G;
                x=G.el[i][n];
                EsNul = (Math.abs(x)<=1.0000000000000002e-06);
                }
            for(int j=i+1;j<=G.f;j++){
                if (G.el[j][n]!=0){
                    F = G.el[j][n]/x;
                    // Columns left of n are already zero in row j, so k starts at n.
                    for (int k=n;k<=G.c;k++) G.el[j][k]= G.el[j][k]-G.el[i][k]*F;
                }
            }
        }
        return G;
    }


    /**
     * Clears the entries above each pivot, working from the last row upward. Pivots are not scaled
     * to 1.
     */
    public static Matr GaussJordan(Matr A) {
        //aplica el mètode de Gauss-Jordan
        Matr G=new Matr();
        double x=0.0,F=1;
        int T;
        if (A.f<=A.c) T=A.f;
            else T=A.c;
        G=Gauss(A);
        for(int i=T;i>1;i--){
            x=G.el[i][i];
            int n=i;
            // cerca el primer element no nul de la fila
            while(Math.abs(x)<=1.0000000000000002e-06&&n<G.c) {n++; x=G.el[i][n];}
            if (Math.abs(x)>1.0000000000000002e-06){
                for(int j=i-1;j>=1;j--){
                    if (G.el[j][n]!=0){
                        F=G.el[j][n]/x;
                        for (int k=n;k<=G.c;k++) G.el[j][k]=G.el[j][k]-G.el[i][k]*F;
                    }
                }
            }
        }
        return G;
    }

/*
  PROPIETATS DE LES MATRIUS
*/

    public int Rng(){ //calcula el rang de M
        // Rank is the count of non-zero rows, within tolerance, among the first min(f,c) rows of
        // the echelon form. It is also stored in r.
        int i=0,T=0,r=0;
        Matr G=new Matr();
        G = Gauss(this);
        if(G.f<=G.c) T=G.f;
            else T=G.c;
        for(i=1;i<=T;i++) if(G.EsFnula(i)!=true) r++;
        this.r=r;
        return r;
    }

    public boolean EsFnula(int n){
        // The 1e-6 tolerance is the same one StrM uses to print "0".
        for(int i=1;i<=c;i++) if(Math.abs(el[n][i])>1.0000000000000002e-06) return false;
        return true;
    }

    public static int FilesNules(Matr M){
    // torna quantitat de files nules de la matriu M
        int n=0,i=0;
        for(i=1;i<=M.f;i++) if(M.EsFnula(i)) n++;
        return n;
    }

    public static Matr SimplF(Matr M){
    // simplificar fila M amb mcd de les components
        Matr S = CopiaM(M);
        String T = "";
        long N=0, D1=0, n, d;
        int i;
        int p;
        for(i=1; i<=M.c; i++) {
            T = ExpR.FrNd(M.el[1][i],4);
            // A decimal point means the component is not a fraction, so the row is returned
            // unchanged.
            if (T.indexOf(".")>-1) return M;
            if (T.compareTo("0")!=0) {
                p=T.indexOf("/");
                if (p==-1) {
                    N=MInt.MCD(N,Long.valueOf(T));
                    D1 = 1;
                    }
                else {
                    n = Long.valueOf(T.substring(0,p));
                    d = Long.valueOf(T.substring(p+1));
                    N = MInt.MCD(N,n);
                    D1 = MInt.MCD(D1,d);
                    }
                }
            }
        // N stays 0 when every component prints as "0", and the row is returned unchanged.
        if(N==0) return M;
        for(i=1;i<=M.c;i++) S.el[1][i] = (S.el[1][i]*D1)/N;
        return S;
    }

    public static Matr SimplM(Matr M){
    // simplificar matriu M
        Matr MS = CopiaM(M);
        Matr F = new Matr();
        int i=0;
        for(i=1;i<=M.f;i++){
            // Rows are read from M and written into the copy, so M itself is unchanged.
            F=Fila(M,i);
            F=SimplF(F);
            MS.PosaFila(F,i);
            }
        return MS;
    }
}
