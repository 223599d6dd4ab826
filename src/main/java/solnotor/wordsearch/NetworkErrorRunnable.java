package solnotor.wordsearch;

class NetworkErrorRunnable implements Runnable {
	final LoadAppsTask task;
	
	NetworkErrorRunnable(LoadAppsTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		
	}
}
