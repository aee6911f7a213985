/*
 * Shows the quote value and lets the user pick one of three payment types through checkboxes that
 * act as a single choice. On confirm, it sends the chosen type, the credit card means, the value,
 * the days and the quote id to OrcamentoPagamentoCartaoActivity. When an earlier quote id was
 * received, onCreate also fetches that quote through an asynchronous service call. The success
 * callback then compares the new value with the original: it either ends the flow at the quote
 * history or replaces valorPagamento with the difference, so a later confirm charges only the
 * extra. A progress notice is started before the call and closed in both callbacks.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoGerado;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.util.HashMap;

public class OrcamentoPagamentoSelecaoActivity extends AppCompatActivity implements View.OnClickListener, IResultadoExecucao {

    float valorPagamento;
    int diasServico;
    int id_orcamento;
    Integer id_orcamento_inicial;
    Integer id_orcamento_editar;

    /**
     * Parallel to listaTiposPagamento: the checkbox at each index selects the payment type at the
     * same index, so both arrays must keep the same order.
     */
    @IdRes
    int[] idsCheckboxes = new int[] {
            R.id.checkbox_opcao_pagamento_a_vista,
            R.id.checkbox_opcao_pagamento_com_entrada,
            R.id.checkbox_opcao_pagamento_parcelado
    };

    TipoPagamento[] listaTiposPagamento = new TipoPagamento[] {
            TipoPagamento.AVista,
            TipoPagamento.ComEntrada,
            TipoPagamento.Parcelado
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_orcamento_pagamento_selecao);

        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0.0f);
        diasServico = getIntent().getIntExtra("diasServico", 0);
        id_orcamento = getIntent().getIntExtra("id_orcamento", 0);

        int id = getIntent().getIntExtra("id_orcamento_inicial", -1);
        id_orcamento_inicial = id == -1 ? null : id;

        int idoe = getIntent().getIntExtra("id_orcamento_editar", -1);
        id_orcamento_editar = idoe == -1 ? null : idoe;

        int[] idsItensFonte = {
                R.id.texto_cifrao,
                R.id.texto_icone_cartao_credito,
                R.id.texto_icone_dinheiro,
                R.id.botao_confirmar
        };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        for (int idItemFonte : idsItensFonte) {
            TextView textView = (TextView) findViewById(idItemFonte);
            if (textView != null)
                textView.setTypeface(font);
        }

        // Every checkbox routes its clicks to onClick, which keeps at most one of them checked.
        for (int idCheckbox : idsCheckboxes) {
            CheckBox checkBox = (CheckBox) findViewById(idCheckbox);
            if (checkBox != null) {
                checkBox.setOnClickListener(this);
            }
        }

        TextView literal_valor_pagamento = (TextView) findViewById(R.id.literal_valor_pagamento);
        literal_valor_pagamento.setText(Valor.floatParaMoedaString(valorPagamento));


        setTitle("Valor");

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        // The result of this query arrives in resultadoExecucaoSucesso or resultadoExecucaoErro,
        // and both close the progress notice started here.
        if (id_orcamento_inicial != null) {
            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarOrcamentoPorId");
            HashMap<String, String> entrada = new HashMap<>();
            // The service takes its inputs as strings, including the current session id.
            entrada.put("id_orcamento", String.valueOf(id_orcamento_inicial));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());

            AvisoProcessamento.iniciaProcessamento(this);
            taskEntrada.execute(entrada);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up returns to OrcamentoEscolhaActivity; CLEAR_TOP removes the activities above
                // it when it is already in the stack.
                Intent intent = new Intent(this, OrcamentoEscolhaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                retorno = true;
                break;
            default:
                retorno = super.onOptionsItemSelected(item);
        }

        return retorno;
    }

    public void onConfirmar(View view) {

        // Nenhum remains the result when no box is checked, which triggers the prompt below
        // instead of navigation.
        TipoPagamento tipoPagamento = TipoPagamento.Nenhum;
        int i = 0;

        // Takes the first checked box; i advances only for boxes that exist in the layout.
        for (int idCheckbox : idsCheckboxes) {
            CheckBox checkBox = (CheckBox) findViewById(idCheckbox);
            if (checkBox != null) {
                if (checkBox.isChecked()) {
                    tipoPagamento = listaTiposPagamento[i];
                    break;
                }
                i++;
            }
        }

        if (tipoPagamento == TipoPagamento.Nenhum) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Selecione uma forma de pagamento");

            builder.setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else {
            // The card screen gets the type names as strings and the current valorPagamento. After
            // a comparison with an earlier quote, that value is the difference rather than the
            // full value.
            Intent intent = new Intent(this, OrcamentoPagamentoCartaoActivity.class);
            intent.putExtra("tipoPagamento", tipoPagamento.name());
            intent.putExtra("tipoMeioPagamento", TipoMeioPagamento.CartaoCredito.name());
            intent.putExtra("valorPagamento", valorPagamento);
            intent.putExtra("diasServico", diasServico);
            intent.putExtra("id_orcamento", id_orcamento);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Checking one box unchecks all the others, so they behave like radio buttons; unchecking
        // the checked box leaves none selected, which onConfirmar reports as Nenhum.
        if  (v instanceof CheckBox) {
            CheckBox checkBoxClicada = (CheckBox) v;

            for (int idCheckbox : idsCheckboxes) {
                CheckBox checkBox = (CheckBox) findViewById(idCheckbox);
                if (checkBox != null && checkBoxClicada.getId() != idCheckbox) {
                    if (checkBoxClicada.isChecked())
                        checkBox.setChecked(false);
                }
            }

            if (checkBoxClicada.isChecked()) {

            }
        }
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        // Closes the progress notice first, before any handling of the service result.
        AvisoProcessamento.finalizaProcessamento(this);

        if (servico.equals("buscarOrcamentoPorId")) {
            OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;

            OrcamentoGerado orcamentoGerado = orcamentoConsultaSaida.getOrcamento();
            float valorOriginal = orcamentoGerado.getValor();
            // Example: a new value of 150 against an original of 100 gives 50; a new value of 80
            // against 100 gives -20.
            float diferenca = valorPagamento - valorOriginal;


            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String mensagem;

            // A zero or negative difference leaves nothing more to charge. The message states the
            // refund or that no action is needed, and the dialog cannot be cancelled, so Close is
            // the only way out and it goes to the quote history.
            if (diferenca < 0.0f || diferenca == 0.0f) {
                if (diferenca < 0.0f) {
                    mensagem = String.format("O novo orçamento tem valor menor que o anterior. A diferença (%s) deve ser estornada pelo sistema administrativo", Valor.floatParaMoedaString(diferenca));
                } else {
                    mensagem = "O novo orçamento tem o mesmo valor que o anterior. Nenhuma ação é necessária.";
                }
                builder.setCancelable(false);

                builder.setPositiveButton(getResources().getString(R.string.opcao_fechar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(OrcamentoPagamentoSelecaoActivity.this, HistoricoListaOrcamentosActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        OrcamentoPagamentoSelecaoActivity.this.startActivity(intent);
                    }
                });
            } else {
                // A positive difference replaces valorPagamento, so the screen shows and
                // onConfirmar forwards only the extra amount, e.g. 50 rather than 150.
                valorPagamento = diferenca;
                TextView literal_valor_pagamento = (TextView) findViewById(R.id.literal_valor_pagamento);
                literal_valor_pagamento.setText(Valor.floatParaMoedaString(valorPagamento));


                mensagem = String.format("O novo orçamento tem valor %s maior que o anterior. O pagamento será feito no próximo passo.", Valor.floatParaMoedaString(diferenca));

                // Close here only dismisses the dialog, leaving the user on this screen to choose
                // a payment type.
                builder.setPositiveButton(getResources().getString(R.string.opcao_fechar), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            builder.setMessage(mensagem);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // On failure the generic error message is shown and the screen keeps its current value.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
