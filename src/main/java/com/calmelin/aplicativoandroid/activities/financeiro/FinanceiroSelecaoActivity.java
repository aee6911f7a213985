/*
 * Shows the finance menu and opens the receivables list filtered by the option the user taps. Each
 * of the three click handlers starts FinanceiroListaRecebeActivity with a "tipoRecebimento" extra
 * naming one TipoRecebimento constant, so a single list screen serves all three views, while the
 * action bar's up arrow simply closes this screen.
 */
package com.calmelin.aplicativoandroid.activities.financeiro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.TipoRecebimento;

public class FinanceiroSelecaoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financeiro_selecao);
        setTitle("Financeiro");
        final ActionBar actionBar = getSupportActionBar();
        // The next two calls need an action bar; a theme without one would make them fail.
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); // Exibe o botão "voltar"
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Botão voltar
                // Finishing returns to whichever screen opened this one instead of starting a new
                // parent screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onRecebido(View view) {
        Intent nextScreen = new Intent(this, FinanceiroListaRecebeActivity.class);
        // name() sends the constant as plain text, so the extra carries the String "Recebido" and
        // not the enum object itself.
        nextScreen.putExtra("tipoRecebimento", TipoRecebimento.Recebido.name());
        startActivity(nextScreen);
    }

    public void onReceber(View view) {
        Intent nextScreen = new Intent(this, FinanceiroListaRecebeActivity.class);
        nextScreen.putExtra("tipoRecebimento", TipoRecebimento.AReceber.name());
        startActivity(nextScreen);
    }

    public void onCancelado(View view) {
        Intent nextScreen = new Intent(this, FinanceiroListaRecebeActivity.class);
        nextScreen.putExtra("tipoRecebimento", TipoRecebimento.Cancelados.name());
        startActivity(nextScreen);
    }
}
