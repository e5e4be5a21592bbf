package selrolor;

public final class MInt {

  // Enters:
   public static long MCD(long a,long b)  {
      long d,D,r;
           a=Math.abs(a);b=Math.abs(b);
           if (a==0) return b; if (b==0) return a;
           if (a>b) {D=a;d=b;}else {D=b;d=a;}
      while (true) { if (d==0) return D;
           r=D%d;D=d;d=r;if (r==0) break;}
      return D;
   }//de MCD
	 // long x entre longs a i b  =>
	public static long MCM(long a, long b) {
	  // ax=by=z; (a/g)x'=(b/g)y'=z; propietat del mcm
		a=Math.abs(a);b=Math.abs(b);
		// Dividing before multiplying keeps the product smaller: MCM(4,6)=(4/2)*6=12. MCM(0,b) is 0.
		return (a == 0) ? 0 : (a / MCD(a,b)) * b;
	}

	/**
	 * Division truncates toward zero, so negatives work: -3/2=-1, and 2*-1 is not -3.
	 */
	public static boolean EsPar(int n) {int r=n/2; if (2*r==n) return true; else return false;}//de EsPar
	
	public static int DKron(int i,int j) {
		// Gives the +,-,+ sign pattern along a row: (1,1) gives 1, (1,2) gives -1.
		if (EsPar(i+j)) return 1; else return -1;
	}//de DKron
	
} //de mInt
