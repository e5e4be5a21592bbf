public final class OpsM
{
    /**
     * Order sets priority: the later an operator appears, the lower its priority.
     */
    static String top = "^*/-+";
    static String NMtrs="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    static String SOpun=SelroLor.SOpun;

    static boolean ConteOps(String T){
        char c;
        String TO = top+SOpun;
        for(int i = 0;i<T.length();i++){
            c=T.charAt(i);
            if(TO.indexOf(c)>-1) return true;
            }
        return false;
    }

    static boolean TeM(String T){
        char c;
        for(int i = 0;i<T.length();i++){
            c=T.charAt(i);
            if(NMtrs.indexOf(c)>-1) return true;
            }
        return false;
    }

    static int TPars(String T){
    // assigna +1 per obertura i -1 per tancament; si estan equilibrats torna 0
        char c; int tp=0;
        for(int i=0;i<T.length();i++){
            c=T.charAt(i);
            if(c=='(') tp++; else if(c==')') tp--;
            if(tp<0) return tp;     // un ')' tanca abans d'obrir: "A)+(B"
            }
        return tp;
    }

    static String SPars(String T){
    // elimina parèntesis periferics
        int L = T.length();
        // T must not be empty, since charAt(0) throws on an empty string.
        if(T.charAt(0)=='(' && T.charAt(L-1)==')')
            {
            String S = T.substring(1,L-1);
            if(TPars(S)==0) return S;
            }
        return T;
    }

    public static Matr OpCmb(String T){
//operacions combinades
        int pop=-1;
        char c = ' ', op = 0;
        String S[]=new String[2];
        String xifres="0123456789";
        String Mm="+-";  // signes unaris
        int tmatrs=SelroLor.tmatrs;
        String IniValids = Mm+'('+xifres+NMtrs;
        Matr M[] = new Matr[2];
        boolean EM[] = new boolean[2];
        Matr R = new Matr();
        R=null;
        double fctr = 1;
        int i,p,L;

        T = SPars(T);

        do {
            c = T.charAt(0);
            p=Mm.indexOf(c);
            // Each leading '-' flips fctr, so "--A" gives a factor of 1. fctr is applied to the
            // first operand of a sum or difference, else to the final result.
            while (Mm.indexOf(c)>-1) {
                T = T.substring(1);
                if(c=='-') fctr=-fctr;
                c=T.charAt(0);
                }
            L=T.length();
            if ((NMtrs+xifres+'(').indexOf(c)<0) return null;
        } while ((NMtrs+xifres+'(').indexOf(c)<0);
        // A sign before a parenthesis applies to all of it, as in "-(A+B)".
        if(SPars(T)!=T) {R=OpCmb(SPars(T)); return (R==null) ? null : Matr.Mxr(fctr,R);}

        c=T.charAt(0);
        if(IniValids.indexOf(c)<0) return null;
        L=T.length();
        i=NMtrs.indexOf(c);

        switch(L){
            case 0: return null;
            // A single letter gives a scaled copy of the stored matrix Mi[i+1], with 'A' being 1,
            // only if it is within the list (tmatrs).
            case 1: if(i>-1) return (i<tmatrs) ? Matr.Mxr(fctr,SelroLor.Mi[i+1]) : null;
                break;
            }

        // Two adjacent letters such as "AB" are rejected.
        if (i>-1 && NMtrs.indexOf(T.charAt(1))>-1) return null;

        // With no operator, the text is read as a number and wrapped in a 1x1 matrix; I and a size
        // goes on to the identity below.
        if(!ConteOps(T) && c!='I')     // Fi operació amb sola xifra
            return Matr.MdR(fctr*ExpR.LcFrN(T),1);
        int apr=-1, tp=0;
        c = T.charAt(0);
        if (c=='-') {
            fctr=-fctr;
            T=T.substring(1);
            L--;
            }
        // Splits at the outermost operator of lowest priority. In "A*B+C", '+' (index 4 in top)
        // beats '*' (index 1). Among equals the last one is taken, so "A-B-A" is (A-B)-A, unless it
        // follows another operator as a sign.
        for(i=0;i<L;i++){
            c = T.charAt(i);
            if (c=='(') tp++;
            if (c==')') tp--;
            if (tp==0&&c!=')'){     // operador de menor prioritat fora de parèntesis
                p=top.indexOf(c);
                if (p>apr || (p==apr && p>-1 && top.indexOf(T.charAt(i-1))<0)){
                    op=c; apr=p; pop=i;
                    }
                }
            }
        if (pop>=0) {
            if(!TeM(T)) {
                return Matr.MUN(fctr*ExpR.LcFrN(T));
                }
            S[0] = SPars(T.substring(0,pop));
            S[1] = T.substring(pop+1);
            if(S[1].length()==0) return null;        // operador resta/suma unàrica
            S[1] = SPars(S[1]);
            for(i=0;i<2;i++) {
                EM[i]=TeM(S[i]);
                if(EM[i]) {
                    M[i] = OpCmb(S[i]);
                    if(M[i]==null) return null;
                    }
                }
            if(apr>2 && EM[0]) {M[0]=Matr.Mxr(fctr,M[0]); fctr=1;}    // -A+B: el signe és d'A
            // comprovació
            if (EM[1] && "/^".indexOf(op)>-1) return null;

            // una o les 2 són matrius **************
            if(EM[0]&&EM[1]) R=Matr.Op2M(M[0],M[1],op);
            else if(EM[0]) R=Matr.OpMr(M[0],ExpR.LcFrN(S[1]),op);
            else R=Matr.OpMr(M[1],ExpR.LcFrN(S[0]),op);
            if(R==null) return null;
            R=Matr.Mxr(fctr,R);
            R.TrobaPars();
            return R;
            }

        // ara ens faltaria mirar si posteriorment s'ha escrit el símbol de transposada de la matriu
        // o el d'inversa (no combinats) ******************************
        op=T.charAt(L-1);
        // A trailing '"' inverts and a trailing apostrophe transposes. MInv divides by R.D, so R
        // must carry its determinant.
        if(SOpun.indexOf(op)>-1) {
            S[0]=T.substring(0,L-1);
            R=OpCmb(S[0]);
            if(R!=null) {
                // no pot ser cap altra cosa que una matriu que es pugui invertir o transposar
                switch(op) {
                    case '"': R=Matr.MInv(R); break;
                    case 39 : R=Matr.Trasp(R); break;
                    }
                R=Matr.Mxr(fctr,R);
                R.TrobaPars();
                return R;
                }
            else return null;
            }

        // ara ens hem d'assegurar de si és una matriu o un element de l'espai vectorial
        if(T.length()==2 && T.charAt(0)!='I') return null;   // altra alerta cal escriurer la matriu única
        c=T.charAt(0);
        if(NMtrs.indexOf(c)>-1) {
            switch (c) {
                case 'I': R=Matr.Mxr(fctr,Matr.MatrId(T.charAt(1)-'0')); break;   // "I3": identitat 3x3
                default:
                    // 'A' is code 65, so i starts at 1. Only the first tmatrs matrices are
                    // accepted.
                    i=c - 64;
                    // només les matrius ja declarades (tmatrs)
                    if(i>tmatrs) return null ;
                    R=SelroLor.Mi[i];
                }
            }
        else try {R=Matr.MUN(Integer.valueOf(T).intValue());} catch(NumberFormatException e) {return null;}
        return R;
    }
}
