/**
 * Turns doubles into short display strings and parses such strings back. FrNd prints an integer,
 * else a fraction with denominator 2 to 200, else Arrod's rounded decimal with an optional "eN"
 * suffix; FrN and Trm build on it. Magnitudes below about 1e-6 print as "0". LcFrN reads a decimal
 * or an "a/b" string and gives NaN on a bad character or number.
 */
public final class ExpR {
// Números estàndard o en notació científica
// amb certa exactitud

  // Cadena de caràcters vàlids
  static String Valids="0123456789/.";
  
  public static int IntdEx(String E){
	String R="";			// levar "0" i "+" inicials
	for(int i=0;i<E.length();i++){
		char c=E.charAt(i);
		// Leading zeros and plus signs are skipped, also right after a minus: "-05" gives -5 and
		// "+20" gives 20.
		if((c=='0'||c=='+') && (R.length()==0||R.equals("-"))) continue;
		R=R+c;
	}
	return (Integer.valueOf(R)).intValue();
  }

  public static String Arrod(double r, int nd){
	String T="", S="", E="";
	int p, n0;

	if(r<0) S="-";
	r=Math.abs(r);
	if(r < 1.0000000000000002e-06) return "0";
	T=Double.toString(r);
	T=T.toLowerCase();
	p=T.indexOf('e');
	if(p<0) n0=0;
	else{
		n0=IntdEx(T.substring(p+1));
		T=T.substring(0,p);
		r/=Math.pow(10,n0);		//... r convertit
		E="e"+n0;			//... sufix
	}
	p=T.indexOf(".");
	if(p>-1){
		//... corregir décimals .000...
		if(T.substring(0,3).compareTo("0.0")==0){
			int n=1;
			while(T.charAt(n+1)=='0') n++;
			E="e"+(n0-n);
			r*=Math.pow(10,n+n0);
			T=r+"";
		}
		// Rounds half up at digit nd by adding 10^-nd before cutting: 3.14159 with nd 2 looks at
		// '5', becomes 3.15159 and is cut to "3.15".
		if(p+nd+1<T.length()){
			//... arrodonir
			char dp=T.charAt(p+nd+1);
			if(dp>'4'){
				double a=Math.pow(10,-nd);
				r+=a; T=r+"";
			}
			T=T.substring(0,p+nd+1);	//... truncar
		}
	}
	//... suprimir zeros dels decimals...
	int n=T.indexOf(".");
	if(n>-1){
		// Trailing zeros go, and the point too when nothing follows it: "2.50" gives "2.5" and
		// "2.0" gives "2".
		for(p=T.length()-1;p>=n;p--){
			if("123456789".indexOf(T.charAt(p))>-1) break;
		}
		T=T.substring(0,p+1);
	}
	return S+T+E;
  }

  public static String FrNd(double r, int nd){
	long ln,lr,d;
	double n;
	boolean EsFr=false;
	String S="";

	lr=0; ln=0; d=1; n=0;
	if(Math.abs(r)<1.0000000000000002e-06) return "0";
	S=r+"";
	lr=Math.round(r);
	if(Math.abs(r-lr)<1.0000000000000002e-07) {S=lr+""; EsFr=true;}
	else{
		for(d=2;d<=200;d++){
			// Tries multipliers until the product is whole: 0.75 becomes 3 at d 4, giving "3/4".
			// The search ends once the previous product reached 999.
			if(Math.abs(n)>=999) break;
			n=d*r;
			ln=Math.round(n);
			if(Math.abs(n-ln)<1.0000000000000002e-07){
				S=ln+"/"+d+"";
				EsFr=true;
				break;
			}
		}
	}
	if(!EsFr)  S=Arrod(r,nd);
	return S;
  }

 public static String Trm(double x, int d){
// f(-8)="-8" f(0)="", sinó "+aa.bb"
	String T= ExpR.FrNd(x,d);
	if(x>0) T="+"+T;
	else if(x==0)  T="";
	return T;
 }

  public static String FrN(double r){
	return ExpR.FrNd(r,2);
  }

  public static double LcFrN(String T){
	int L=T.length();
	double r;
	if(L==0) return 0.0;
	int i;
	// The first character is not checked, so a leading sign passes, but "1e5" gives NaN.
	for(i=1;i<L;i++) if(Valids.indexOf(T.charAt(i))<0) return Double.NaN;
	int p=T.indexOf('/');
	try {
	  if(p==-1)  r=Double.valueOf(T).doubleValue();
	  else {
			r=Double.valueOf(T.substring(0,p)).doubleValue(); 
			r/=Double.valueOf(T.substring(p+1)).doubleValue();
	  }
	} catch (NumberFormatException e){ return Double.NaN;}
	return r;
  }
}// Fi ExpR
