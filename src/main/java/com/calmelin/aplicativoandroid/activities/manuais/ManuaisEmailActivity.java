/*
 * Confirmation screen shown after a manual is sent to the registered email. It reads the Manual
 * from the "extra" bundle built by ManuaisListaActivity, uses its description as the title, shows
 * the franchisee's email, and onSair opens the manual list again.
 */
package com.calmelin.aplicativoandroid.activities.manuais;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.Manual;

public class ManuaisEmailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manuais_email);

        TextView texto1 = (TextView) findViewById(R.id.texto1);
        // Html.fromHtml turns the font tag into a coloured span over the leading part of the text.
        texto1.setText(Html.fromHtml("<font color=#0B610B>fa-check-square-o</font> Enviado"));

        Intent i = getIntent();
        // Expects a Bundle under "extra" holding a Serializable under "manual"; both keys must
        // match what the list screen puts.
        Bundle bu = i.getBundleExtra("extra");
        Manual manual = (Manual)bu.getSerializable("manual");
        setTitle(manual.getDescricao());

        TextView texto3 = (TextView) findViewById(R.id.texto3);
        texto3.setText(Aplicativo.getFranqueado().getEmail());
    }

    public void onSair(View view) {
        Intent i = new Intent(this, ManuaisListaActivity.class);
        startActivity(i);
    }
}
