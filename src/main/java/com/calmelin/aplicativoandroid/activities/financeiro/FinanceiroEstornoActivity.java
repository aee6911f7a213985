/*
 * Form for a refund on an order. Data binding connects the reason and amount fields to a
 * DadosEstorno object, and onConfirmar checks them against the paid amount from the intent.
 * onConfirmar makes no network call. When the input is valid it calls resultadoExecucaoSucesso
 * itself, which says the refund must be done in the administrative system and closes the screen
 * once the message is dismissed.
 */
package com.calmelin.aplicativoandroid.activities.financeiro;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityFinanceiroEstornoBinding;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

public class FinanceiroEstornoActivity extends AppCompatActivity implements IResultadoExecucao {

    /**
     * Holds the form values. onConfirmar reads the reason and amount from this object, not from
     * the EditTexts, so the checks see only what the layout binding has written through the
     * setters; both fields are null until then.
     */
    public class DadosEstorno {
        private String valorEstorno;
        private String motivo;

        public String getValorEstorno() {
            return valorEstorno;
        }

        public void setValorEstorno(String valorEstorno) {
            this.valorEstorno = valorEstorno;
        }

        public String getMotivo() {
            return motivo;
        }

        public void setMotivo(String motivo) {
            this.motivo = motivo;
        }
    }

    int id_orcamento;
    int id_pedido;
    DadosEstorno dadosEstorno;
    float valorPagamento;

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        // Does not call finalizaProcessamento, because this class never starts a processing
        // notice.
        AvisoProcessamento.mensagemSucessoGenerico(this, "Chamada do sistema efetuado. No entanto o estorno deverá ser feito pelo sistema administrativo.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // Closes the processing notice before showing the error returned for servico.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityFinanceiroEstornoBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_financeiro_estorno);

        // Created before it is handed to the binding, and onConfirmar reads this same instance, so
        // the form and the checks share one object.
        dadosEstorno = new DadosEstorno();
        binding.setDadosEstorno(dadosEstorno);

        id_orcamento = getIntent().getIntExtra("id_orcamento", 0);
        id_pedido = getIntent().getIntExtra("id_pedido", 0);
        // Upper bound for the refund in onConfirmar; a missing extra leaves 0, and then every
        // positive amount is rejected as too large.
        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0);

        setTitle(String.format("Pedido #%06d", id_orcamento));

        int[] idsIconesBotoes = new int[]{
                R.id.botao_confirmar,
                R.id.bullet_nome,
                R.id.bullet_numeroCartao,
                R.id.bullet_valorEstorno,
                R.id.bullet_motivo,
                R.id.icone_carrinho
        };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int idIconeBotao : idsIconesBotoes) {
            TextView iconeBotao = (TextView) findViewById(idIconeBotao);

            if (iconeBotao != null)
                iconeBotao.setTypeface(font);
        }

        TextView literal_valor_pagamento = (TextView) findViewById(R.id.literal_valor_pagamento);
        literal_valor_pagamento.setText(String.format("Valor Total: %s", Valor.floatParaMoedaString(valorPagamento)));

        // Exibe o botão se necessário.
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    public void onConfirmar(View view) {

        EditText text_motivo_cancelamento =
                (EditText) findViewById(R.id.text_motivo_estorno);
        EditText text_valor_estornado =
                (EditText) findViewById(R.id.text_valor_estornado);

        boolean erro = false;

        // Only the first missing field gets an error: when the reason is empty, the amount is not
        // checked in that pass.
        if (TextUtils.isEmpty(dadosEstorno.getMotivo())){
            text_motivo_cancelamento.setError("Indique o motivo do cancelamento");
            erro = true;
        } else if (TextUtils.isEmpty(dadosEstorno.getValorEstorno())){
            text_valor_estornado.setError("Indique o valor do estorno");
            erro = true;
        }

        if (!erro){
            float valorEstorno;
            try {
                // A comma is accepted as the decimal separator: "12,50" becomes 12.5. Text that
                // still fails to parse, such as "1.234,56", becomes 0 and is then reported as
                // invalid.
                valorEstorno = Float.parseFloat(dadosEstorno.getValorEstorno().replace(',','.'));
            } catch (NumberFormatException e) {
                valorEstorno = 0;
            }

            // With a payment of 100, an amount of 150 is rejected as too large, 0 or -5 is
            // rejected as invalid, and 100 is accepted.
            if (valorEstorno > valorPagamento) {
                text_valor_estornado.setError("Valor do estorno não pode ser maior que o pagamento");
                erro = true;
            } else if (valorEstorno <= 0){
                text_valor_estornado.setError("Valor do estorno inválido");
                erro = true;
            }
        }

        if (!erro) {
            // Null service name and output are passed because resultadoExecucaoSucesso reads
            // neither argument.
            resultadoExecucaoSucesso(null, null);
        }
    }
}
