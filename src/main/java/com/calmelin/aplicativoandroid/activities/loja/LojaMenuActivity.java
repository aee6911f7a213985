/*
 * Store entry menu with two actions, one opening the previous purchases list and the other the
 * product catalog, each as a new activity above this one; the up arrow closes the menu.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.calmelin.aplicativoandroid.R;

public class LojaMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setTitle("Loja");

        setContentView(R.layout.activity_loja_menu);

        ActionBar actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;

        switch (item.getItemId()) {
            // Returning true marks the up arrow as handled after closing the screen.
            case android.R.id.home:
                finish();
                break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    /**
     * A public method taking a single View is the form that a layout onClick attribute can call.
     */
    public void onComprasAnteriores(View view) {
        Intent intent = new Intent(this, LojaComprasAnterioresActivity.class);
        startActivity(intent);
    }

    public void onFazerCompras(View view) {
        Intent intent = new Intent(this, LojaProdutosActivity.class);
        startActivity(intent);
    }
}
