/*
 * Mutable holder for one listed app's id, package name, display name and icon path, set from
 * parsed JSON; fields never set stay null or zero.
 */
package solnotor.wordsearch;

public class AppInfo {

	String packageName;
	String appName;
	String iconUrl;
	int id;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return appName;
	}
	
	
}
