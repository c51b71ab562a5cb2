/*
 * Starts the SongsListView activity from the Dashboard on a click; the Dashboard is not finished,
 * so it stays below the list in the back stack.
 */
package com.zenteza.newsongs;

import android.content.Intent;
import android.view.View;

class SongsListViewClickListener implements View.OnClickListener {
    final Dashboard dashboard;

    SongsListViewClickListener(Dashboard p_dashboard) {
        this.dashboard = p_dashboard;
    }

    @Override
    public void onClick(View v) {
        Intent openListView = new Intent(dashboard.getApplicationContext(), SongsListView.class);
        dashboard.startActivity(openListView);
    }
}
