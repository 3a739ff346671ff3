/*
 * Callback a list can call with the tapped view and its position.
 */
package com.zaldetor.myapplication11;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View view, int position);

}
