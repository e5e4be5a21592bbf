/**
 * Integer helpers: MCD is Euclid's gcd on absolute values, MCM divides before multiplying (4 and 6
 * give 4/2*6 = 12), EsPar tests evenness and DKron gives (-1)^(i+j).
 */
public final class MInt{

public static long MCD(long a, long b){
	a=Math.abs(a);
	b=Math.abs(b);
	if (a==0) return b;
	if (b==0) return a;
	long D,d;
	if(a>b){D=a; d=b;} else {D=b; d=a;}	//  D>=d
	while (true){
		if (d==0) return D;
		long r=D%d;
		D=d; d=r;
		if (r==0) return D;
	}
} 
public static long MCM(long a, long b){
    a=Math.abs(a);
    b=Math.abs(b);
    return (a==0) ? 0 : (a/MCD(a,b))*b;
	}
public static boolean EsPar(int n){
	int r=n/2;
	if(2*r==n) return true;
	else return false;
}
public static int DKron(int i,int j){
	if(EsPar(i+j)) return 1;
	else return -1;
}
}
