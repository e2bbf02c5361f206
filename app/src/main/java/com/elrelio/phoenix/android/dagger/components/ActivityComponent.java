/*
 * Component contract that exposes a single AppCompatActivity under the PerElrelioView scope.
 */
package com.elrelio.phoenix.android.dagger.components;

import androidx.appcompat.app.AppCompatActivity;

import com.elrelio.phoenix.android.dagger.scope.PerElrelioView;

@PerElrelioView
public interface ActivityComponent {

    AppCompatActivity activity();
}
