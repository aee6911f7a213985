/*
 * Entry screen that inflates activity_acesso and opens LoginActivity from onJaSouCadastrado, which
 * is public and takes a View, the signature a layout onClick handler requires.
 */
package com.calmelin.aplicativoandroid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.calmelin.aplicativoandroid.R;

public class AcessoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acesso);
    }

    /**
     * Click do botão tenho cadastro
     *
     * @param view
     */
    public void onJaSouCadastrado(View view) {
        Intent intent = new Intent(AcessoActivity.this, LoginActivity.class);
        startActivity(intent);
    }
}
