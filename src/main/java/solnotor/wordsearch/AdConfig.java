package solnotor.wordsearch;

public class AdConfig {
	public static boolean enabled = true;
	
	//ad unit id
	public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	
	//ad counter
	public static int adCounter = 0;
}
