/*
 * Debug dialog that switches which server environment the app talks to. environmentSwitcher shows
 * a spinner of six environment names, preselected from the stored environment. On OK it wipes the
 * stored token, dashboard counters, settings, contacts and session, then stores the chosen
 * environment and calls the listener. The custom entry instead opens setCustomServerIPAddress,
 * which stores the typed address and the custom environment before calling the listener. The name
 * order, the switch on spinner positions and positionForEnvironment all encode the same
 * position-to-environment mapping and must change together.
 */
package com.elrelio.shared.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.elrelio.shared.R;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.DashBoardCounterManager;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;

public class DebugManager {

    public static void environmentSwitcher(final Context context,
            final OnEnvironmentSelectedListener onEnvironmentSelectedListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.debug_environment_switcher, null);

        final Spinner spinner = (Spinner) dialogView.findViewById(R.id.middleend_spinner);
        // This order fixes the spinner positions, with 0 for the first entry through 5 for the
        // last, matching both the switch below and positionForEnvironment. Each name comes from a
        // new constants object built with the context.
        String[] environmentNames = {new Constants.OrangeConstants(context).NAME,
                new Constants.CustomConstants(context).NAME,
                new Constants.DemoConstants(context).NAME,
                new Constants.PreProdConstants(context).NAME,
                new Constants.BetaConstants(context).NAME,
                new Constants.ProdConstants(context).NAME};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, environmentNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The stored environment id is mapped back to its spinner position, since ids and
        // positions differ, for example position 2 stores 1.
        spinner.setSelection(positionForEnvironment(
                SettingsManager.getInstance(context).getEnvironment()));

        builder.setView(dialogView);

        // Cancelling with back or the negative button leaves settings and data untouched; the wipe
        // happens only on OK.
        builder.setCancelable(true)
                .setNegativeButton(context.getString(android.R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton(context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // The wipe runs before the switch, so it also happens for the
                                // custom entry, even though that environment is stored later in
                                // the address dialog.
                                SettingsManager.getInstance(context).deleteMeTokenId();
                                DashBoardCounterManager.getInstance().cleanAll();
                                SettingsManager.getInstance(context).deleteAll();
                                DBManager.getInstance(context).deleteAllContacts();
                                SessionManager.getInstance(context).destroySession();
                                // Every case except 1 stores its environment before notifying the
                                // listener, so the listener reads the new value. A position
                                // outside 0 to 5 stores nothing and notifies no one.
                                switch (spinner.getSelectedItemPosition()) {
                                    case 0 :
                                        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_ORANGE);
                                        onEnvironmentSelectedListener.onEnvironmentSelected();
                                        break;
                                    case 1 :
                                        // The custom entry asks for an address first, and stores
                                        // id 5 when that dialog is confirmed. That dialog cannot
                                        // be dismissed without confirming.
                                        setCustomServerIPAddress(context,
                                                onEnvironmentSelectedListener);
                                        break;
                                    case 2 :
                                        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_DEMO);
                                        onEnvironmentSelectedListener.onEnvironmentSelected();
                                        break;
                                    case 3 :
                                        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_PREPROD);
                                        onEnvironmentSelectedListener.onEnvironmentSelected();
                                        break;
                                    case 4 :
                                        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_BETA);
                                        onEnvironmentSelectedListener.onEnvironmentSelected();
                                        break;
                                    case 5 :
                                        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_PROD);
                                        onEnvironmentSelectedListener.onEnvironmentSelected();
                                        break;
                                    default :
                                        break;
                                }
                            }
                        }).show();
    }

    private static void setCustomServerIPAddress(final Context context,
            final OnEnvironmentSelectedListener onEnvironmentSelectedListener) {
        // The field starts with the stored custom server value, so confirming without editing
        // keeps that value. Whatever is typed, including empty text, is stored as typed.
        final EditText input = new EditText(context);
        input.setText(SettingsManager.getInstance(context).getConfCustomServer());
        new AlertDialog.Builder(context).setTitle("Set custom server IP address").setView(input)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        SettingsManager.getInstance(context).setConfCustomServer(
                                input.getText().toString());
                        SettingsManager.getInstance(context).setEnvironment(Constants.ENVIRONMENT_CUSTOM);
                        onEnvironmentSelectedListener.onEnvironmentSelected();
                    }
                }).show();

    }

    /**
     * Inverse of the switch in environmentSwitcher: it maps a stored environment to its spinner
     * position. Any value not listed, including the orange one, falls to 0, which is the orange
     * entry's position, so an unknown value preselects that entry.
     */
    private static int positionForEnvironment(int environment) {
        switch (environment) {
            case Constants.ENVIRONMENT_DEMO :
                return 2;
            case Constants.ENVIRONMENT_PREPROD :
                return 3;
            case Constants.ENVIRONMENT_PROD :
                return 5;
            case Constants.ENVIRONMENT_BETA :
                return 4;
            case Constants.ENVIRONMENT_CUSTOM :
                return 1;
            default :
                return 0;
        }
    }

    /**
     * Called once per confirmed change, after the new environment is stored; for the custom entry,
     * only after the address dialog is confirmed. Never called on cancel.
     */
    public static interface OnEnvironmentSelectedListener {

        void onEnvironmentSelected();
    }
}
