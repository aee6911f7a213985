/*
 * Shows the confirmation for a finished store order and offers a single way out, to the store
 * menu. The order arrives as the serializable "pedido" extra, and its id is shown as the order
 * number. The back button does nothing here, so onSair is the only exit.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.PedidoLoja;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class LojaComprovanteActivity extends AppCompatActivity {

    PedidoLoja pedidoLoja;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Confirmação");
        setContentView(R.layout.activity_loja_comprovante);

        // The "pedido" extra is required: without it pedidoLoja is null, and formatting the order
        // number below fails.
        pedidoLoja = (PedidoLoja)getIntent().getSerializableExtra("pedido");

        TextView texto1 = (TextView) findViewById(R.id.texto1);
        texto1.setText(Html.fromHtml("Pedido concluído"));
        TextView texto4 = (TextView) findViewById(R.id.texto4);
        texto4.setText(Html.fromHtml("Verifique seu e-mail com os<br>detalhes da compra realizada.<br>" +
                                            "Você também pode verificar seu<br>pedido em <b>Compras Anteriores</b>."));

        // Both icon TextViews use the FontAwesome typeface, so their characters are drawn from
        // that icon font.
        final Typeface font = Typefaces.get(this, "FontAwesome.otf");

        TextView icone_check = (TextView)findViewById(R.id.icone_check);
        icone_check.setTypeface(font);

        TextView botao_adicionar = (TextView) findViewById(R.id.botao_adicionar);
        botao_adicionar.setTypeface(font);
        TextView texto3 = (TextView)findViewById(R.id.texto3);

        // The id is zero-padded to six digits after a hash sign, so id 42 shows as "#000042"; ids
        // with more digits keep all of them.
        texto3.setText(String.format("#%06d", pedidoLoja.getId()));
    }

    @Override
    public void onBackPressed() {
        // Ignora o botão voltar nesta tela
    }

    public void onSair(View view) {
        Intent nextScreen = new Intent(this, LojaMenuActivity.class);
        // When a LojaMenuActivity is already in the task, CLEAR_TOP drops the screens above it,
        // this one included, so the finished checkout is not left on the back stack.
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextScreen);
    }
}
