package solnotor.wordsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

public class AppRater {

public static void start(Context context) {

	// set Rate Specific Shared Preference file
    final SharedPreferences pref_ap_rater = context.getSharedPreferences("APP_rater", 0);

    SharedPreferences.Editor editor_ap_rater = pref_ap_rater.edit();

    // get Value for Don't Show Again checkbox (Default value is false!)
    Boolean dontShowAgain_ap_rater = pref_ap_rater.getBoolean("dontshowagain", false);

    if (!dontShowAgain_ap_rater) {

        /* here i get how many times app is opened so far */
        Long launch_count_ap_rater = pref_ap_rater.getLong("launch_count", 0);

        launch_count_ap_rater = launch_count_ap_rater + 1;
        editor_ap_rater.putLong("launch_count", launch_count_ap_rater);

        /* Get date of first launch */
        Long date_firstLaunch_ap_rater = pref_ap_rater.getLong("date_firstlaunch", 0);

        if (date_firstLaunch_ap_rater == 0) {
            date_firstLaunch_ap_rater = System.currentTimeMillis();
            editor_ap_rater.putLong("date_firstlaunch", date_firstLaunch_ap_rater);

        }

        // Wait at least 3 launches and 1 day before opening
        if (launch_count_ap_rater >= 3) {
            if (System.currentTimeMillis() >= date_firstLaunch_ap_rater
                    + (24 * 60 * 60 * 1000)) {
                showRateDialog(context, editor_ap_rater);
            }
        }

        editor_ap_rater.commit();
    }
}

  public static void showRateDialog(Context context, SharedPreferences.Editor editor) {


	// custom dialog
  final  Dialog dialog_ap_rater = new Dialog(context);
 
  dialog_ap_rater.requestWindowFeature(Window.FEATURE_NO_TITLE);
  dialog_ap_rater.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

  dialog_ap_rater.setCancelable(false);

  dialog_ap_rater.setContentView(R.layout.indic_ap_rtr);

  dialog_ap_rater.show();

  //declair text view name same as custom dailog text views name
  TextView message = (TextView)dialog_ap_rater.findViewById(R.id.appli_text);
// message Specific set text
  message.setText("Please Give The 5 Star & positive Review For Word Search Thanks for your support!");

  
  
  
  TextView rateButton = (TextView)dialog_ap_rater.findViewById(R.id.star_rate);
	//rate button Listener
  rateButton.setOnClickListener(new RateClickListener(context, editor, dialog_ap_rater));

  TextView cancelButton = (TextView)dialog_ap_rater.findViewById(R.id.cancel);
	//dismiss button Listener
  cancelButton.setOnClickListener(new DismissClickListener(dialog_ap_rater));
 

  dialog_ap_rater.show();
  }

  
}
