package selrolor;

public final class ExpR {

    public static String Testimoni="";


    public static int IntdEx(String E) { // int a partir d'expressió sencera tipus +03
        int n;
        String R="";
        char c;
        for (int i=0;i<E.length();i++) {
            c=E.charAt(i);
            if (c!='+') R+=c;
        }
        // Plus signs are dropped first, so "+03" gives 3. Leading zeros and a minus sign are
        // passed on to Integer.valueOf.
        n=Integer.valueOf(R); return n;
    }

    public static String Arrod(double r,int nd) { // nd=>nombre de decimals
        int p,n0,n;
        char dp;
        String T="",S="",E="";
        double a;
        if (r<0) S="-";
        r=Math.abs(r);
        // Magnitudes below 1E-6 give "0" with no sign.
        if (r<1E-6) return "0";
        T=Double.toString(r);
        T=T.toLowerCase();
        p=T.indexOf('e');// una expressió científica => tallem des de l'e:
        if (p<0) n0=0; else {
            n0=IntdEx(T.substring(p+1));
            T=T.substring(0,p);
            r=r/Math.pow(10,n0);
            E="e"+n0;
        }
        p=T.indexOf(".");if (p>-1) {// hi ha decimals potser s'ha de retocar
            if (T.substring(0,3).compareTo("0.0")==0) {
                n=1;while (T.charAt(n+1)=='0') n++;
                // Small values switch to scientific form: 0.0123 with nd=2 gives "1.23e-2".
                E="e"+(n0-n); r=r*Math.pow(10,n+n0);T=""+r;
            }
            if (p+nd+1<T.length()) { // hi ha decimals a retocar
                dp=T.charAt(p+nd+1);
                if (dp>'4') {// cal aproximar al != sup.
                    // Rounds half up by adding 10^-nd before truncating: Arrod(1.5,0) gives "2".
                    a=Math.pow(10,-nd); r=r+a;
                    T=""+r;
                }
                T=T.substring(0,p+nd+1);
            } // de decimals no calen modificacions
        }// de decimals
        n=T.indexOf("."); if (n>-1) { // hi ha decimals i cal netejar 0s finals
            // The bound p>=n keeps zeros left of the point, so "10.0" becomes "10".
            p=T.length()-1;
            while (p>=n && !"123456789".contains(""+T.charAt(p))) p--; // p comença pel darrer caràcter; mentre no és xifra 1-9 retrocedeix
            T=T.substring(0,p+1);
        } // d'hi ha punt decimal
        return S+T+E; // S signe; T nombre
    }// de Arrod

    public static String FrNd(double r,int nd) { // EXP. FRACCIÓ aproximada de r
        long d=1;
        long lr=0,ln=0;double n=0;
        boolean EsFr;
        String S;

        EsFr=false;
        if (Math.abs(r)<1E-6) return "0";
        S=""+r;
        lr=Math.round(r);
        if (Math.abs(r-lr)<1E-7) {S=""+lr;EsFr=true;} else {
            // The first d that makes d*r whole is the smallest, so the fraction is in lowest
            // terms: 0.75 gives "3/4" at d=4. The search also stops once |d*r| reaches 999 and
            // then falls back to Arrod.
            for (d=2;(d<=200 && Math.abs(n)<999); d++) { // la fracció no divideix exactament. buscar SALVACIÓ...
                n=d*r;ln=Math.round(n);
                if (Math.abs(n-ln)<1E-7) {S=""+ln+"/"+d;EsFr=true;break;}
            }// del for de cerca d, fins que d|x
        }//else de no ser lr enter
        if (EsFr) return S; else return Arrod(r,nd);
    }//de FrNd (-int +nd)

    public static String FrN(double r) { return FrNd(r,2); } // per defecte amb 2 decimals

    public static double LcFrN(String T) {// una expr. fraccio pot retornar real
        double r;int p;
        p=T.indexOf('/');
        // Without '/' the whole text is parsed. "1/0" divides as doubles and gives Infinity.
        if (p==-1) r=Double.valueOf(T); else {
            r=Double.valueOf(T.substring(0,p))/Double.valueOf(T.substring(p+1));
        }//else p<>-1
        return r;
    }//de LcFrN


}// de class ExpR
