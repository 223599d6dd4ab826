package solnotor.wordsearch;

class ParseErrorRunnable implements Runnable {
	final LoadAppsTask task;
	
	ParseErrorRunnable(LoadAppsTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		
	}
}
