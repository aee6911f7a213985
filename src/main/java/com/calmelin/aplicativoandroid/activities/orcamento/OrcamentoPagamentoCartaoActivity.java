/*
 * Collects credit card data for a quote payment and works out the amount to charge from the chosen
 * payment type. onCreate reads the quote, schedule and payment details from the launching Intent
 * into fields, computes valorDebito and shows it, binds the layout to a
 * PagamentoCartaoCreditoEntrada and attaches input masks. onConfirmar validates the values held in
 * that bound object. Only when every check passes does prossegueConfirmacaoFinal forward the
 * stored fields plus the card data to OrcamentoFinalizarActivity. The fields filled in onCreate
 * are exactly what the forwarding step reads later.
 */
package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoPagamentoCartaoBinding;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.servicos.entidades.PagamentoCartaoCreditoEntrada;
import com.calmelin.aplicativoandroid.util.Mask;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.util.regex.Pattern;

public class OrcamentoPagamentoCartaoActivity extends AppCompatActivity {

    int parcelas;
    TipoPagamento tipoPagamento;
    /**
     * Full quote value as received; it is forwarded unchanged as valorPagamento, while valorDebito
     * is the amount actually charged on this card.
     */
    float valorPagamento;
    /**
     * Computed in onCreate from valorPagamento and tipoPagamento, then both displayed and sent as
     * the charge value; it stays 0 when no case assigns it.
     */
    float valorDebito;

    PagamentoCartaoCreditoEntrada pagamentoCartaoCreditoEntrada;

    // Navegando para a tela final
    String data_inicial;
    String data_final;
    String horario_inicio;
    int id_orcamento;
    int id_cliente;
    int diasServico;

    TipoMeioPagamento tipoMeioPagamento;

    /**
     * Optional ids: -1 in the Intent means absent and is stored as null, so
     * prossegueConfirmacaoFinal adds these extras only when they were received.
     */
    Integer id_orcamento_inicial;

    Integer id_orcamento_editar;

    private TextWatcher cartaoMascara;
    private TextWatcher validadeMascara;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0.0f);
        diasServico = getIntent().getIntExtra("diasServico", 0);
        // Enum valueOf throws if the extra is missing (null name) or is not a constant name, so
        // the caller must always send tipoPagamento and tipoMeioPagamento as enum names.
        tipoPagamento = TipoPagamento.valueOf(getIntent().getStringExtra("tipoPagamento"));
        id_orcamento = getIntent().getIntExtra("id_orcamento", 0);

        data_inicial = getIntent().getStringExtra("data_inicial");
        data_final = getIntent().getStringExtra("data_final");
        horario_inicio = getIntent().getStringExtra("horario_inicio");

        parcelas = getIntent().getIntExtra("parcelas", 0);
        id_cliente = getIntent().getIntExtra("id_cliente", 0);

        tipoMeioPagamento =  TipoMeioPagamento.valueOf(getIntent().getStringExtra("tipoMeioPagamento"));


        int id = getIntent().getIntExtra("id_orcamento_inicial", -1);
        id_orcamento_inicial = id == -1 ? null : id;


        int idoe = getIntent().getIntExtra("id_orcamento_editar", -1);
        id_orcamento_editar = idoe == -1 ? null : idoe;

        // O objeto de entrada a ser alimentado pelo bind
        pagamentoCartaoCreditoEntrada = new PagamentoCartaoCreditoEntrada();

        // onConfirmar and prossegueConfirmacaoFinal read name, number, CVV and expiry from
        // pagamentoCartaoCreditoEntrada through this binding, not from the EditTexts themselves.
        ActivityOrcamentoPagamentoCartaoBinding pagamentoCartaoBinding = DataBindingUtil.setContentView(this, R.layout.activity_orcamento_pagamento_cartao);
        pagamentoCartaoBinding.setPagamentoCartao(pagamentoCartaoCreditoEntrada);

        TextView descricao_forma_pagamento = (TextView) findViewById(R.id.descricao_forma_pagamento);

        int idTexto = R.string.texto_vazio;

        // Worked values for valorPagamento 300: AVista charges 95%, i.e. 285; Parcelado with 3
        // installments charges one installment, 100; ComEntrada charges a 15% down payment, 45.
        switch (tipoPagamento) {
            case AVista:
                idTexto = R.string.literal_descricao_forma_pagamento_a_vista;
                valorDebito = valorPagamento * 0.95f;
                break;
            case Parcelado:
                // Only 2 or 3 installments select a text and a value; any other parcelas keeps
                // texto_vazio and leaves valorDebito at 0.
                idTexto = parcelas == 3 ? R.string.literal_descricao_forma_pagamento_parcelado_3x
                        : parcelas == 2 ? R.string.literal_descricao_forma_pagamento_parcelado_2x : idTexto;
                if (idTexto == R.string.literal_descricao_forma_pagamento_parcelado_2x) {
                    parcelas = 2;
                    valorDebito = valorPagamento / 2;
                }
                if (idTexto == R.string.literal_descricao_forma_pagamento_parcelado_3x) {
                    parcelas = 3;
                    valorDebito = valorPagamento / 3;
                }
                break;
            case ComEntrada:
                idTexto = R.string.literal_descricao_forma_pagamento_com_entrada;
                valorDebito = valorPagamento * 0.15f;
                break;
        }
        descricao_forma_pagamento.setText(idTexto);

        TextView literal_valor_pagamento = (TextView) findViewById(R.id.literal_valor_pagamento);
        literal_valor_pagamento.setText(Valor.floatParaMoedaString(valorDebito));


        // Força o nome em caixa alta
        EditText text_nome_cliente = (EditText) findViewById(R.id.text_nome_cliente);
        text_nome_cliente.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        EditText text_numero_cartao = (EditText)findViewById(R.id.text_numero_cartao);
        // The card number is masked with hyphen-separated groups and the expiry with a slash,
        // matching the hyphen stripping and the expiry pattern used in onConfirmar.
        cartaoMascara = Mask.insert("####-####-####-####", text_numero_cartao);
        text_numero_cartao.addTextChangedListener(cartaoMascara);

        EditText text_validade = (EditText)findViewById(R.id.text_validade);
        validadeMascara = Mask.insert("##/##", text_validade);
        text_validade.addTextChangedListener(validadeMascara);


        // Obtém o tipo do pagamento a ser realizado
        String formaPagamento = getIntent().getExtras().getString("tipoPagamento");
        TipoPagamento.valueOf(formaPagamento);

        int[] idsItensFonte = {
                R.id.bullet_nome,
                R.id.bullet_numeroCartao,
                R.id.bullet_validadeCartao,
                R.id.bullet_CVV,
                R.id.botao_confirmar,
                R.id.texto_cifrao
        };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");

        // The null check lets ids that are absent from this layout be skipped instead of failing.
        for (int idItemFonte : idsItensFonte) {
            TextView textView = (TextView) findViewById(idItemFonte);
            if (textView != null)
                textView.setTypeface(font);
        }

        setTitle("Valor");

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up just finishes this screen, returning to the activity that launched it.
                finish();
                retorno = true;
                break;
            default:
                retorno = super.onOptionsItemSelected(item);
        }

        return retorno;
    }

    public void onConfirmar(View view) {

        // Every check runs with no early exit, so all invalid fields show their errors together;
        // validar becomes true on any failure and blocks proceeding.
        boolean validar = false;

        if (TextUtils.isEmpty(pagamentoCartaoCreditoEntrada.getNomeCliente())) {
            ((TextView)findViewById(R.id.text_nome_cliente)).setError("Campo não pode ser vazio");
            validar = true;
        }

        if (TextUtils.isEmpty(pagamentoCartaoCreditoEntrada.getCvv())) {
            ((TextView)findViewById(R.id.text_cvv)).setError("Campo não pode ser vazio");
            validar = true;
        } else {
            if (pagamentoCartaoCreditoEntrada.getCvv().length() != 3) {
                ((TextView)findViewById(R.id.text_cvv)).setError("Campo deve conter 3 números");
                validar = true;
            }
        }

        if (TextUtils.isEmpty(pagamentoCartaoCreditoEntrada.getNumero())) {
            ((TextView)findViewById(R.id.text_numero_cartao)).setError("Campo não pode ser vazio");
            validar = true;
        } else {
            // Counts digits after removing the mask hyphens, so 1234-5678-9012-3456 has 19
            // characters but 16 digits and passes.
            if (pagamentoCartaoCreditoEntrada.getNumero().replace("-", "").length() != 16) {
                ((TextView) findViewById(R.id.text_numero_cartao)).setError("Campo deve conter 16 números");
                validar = true;
            }
        }

        Pattern patternValidade = Pattern.compile("\\d{2}\\/\\d{2}");

        if (TextUtils.isEmpty(pagamentoCartaoCreditoEntrada.getVencimento())) {
            ((TextView)findViewById(R.id.text_validade)).setError("Campo não pode ser vazio");
            validar = true;
        } else {
            // matches() requires the entire value to be two digits, a slash and two digits; this
            // fixed shape is what lets prossegueConfirmacaoFinal cut month and year by position.
            if (!patternValidade.matcher(pagamentoCartaoCreditoEntrada.getVencimento()).matches()) {
                ((TextView) findViewById(R.id.text_validade)).setError("Formato deve ser mm/aa");
                validar = true;
            }
        }


        if (!validar) {

            prossegueConfirmacaoFinal();
        }
    }


    void prossegueConfirmacaoFinal() {

        Intent intent = new Intent(this, OrcamentoFinalizarActivity.class);
        intent.putExtra("data_inicial", data_inicial);
        intent.putExtra("data_final", data_final);
        intent.putExtra("horario_inicio", horario_inicio);
        intent.putExtra("id_orcamento", id_orcamento);
        intent.putExtra("valorPagamento", valorPagamento);
        // %.2f uses the default locale, which may write a decimal comma; replacing it always
        // yields a dot, so 285 is sent as 285.00.
        intent.putExtra("valor", String.format("%.2f", valorDebito).replace(',', '.'));
        intent.putExtra("cartao", pagamentoCartaoCreditoEntrada.getNumero().replace("-", ""));
        intent.putExtra("cvv", pagamentoCartaoCreditoEntrada.getCvv());
        // Expiry ab/cd is split by position: characters 0-1 become mes ab, and characters 3-4
        // become ano 20cd.
        intent.putExtra("mes", pagamentoCartaoCreditoEntrada.getVencimento().substring(0, 2));
        intent.putExtra("ano", "20" + pagamentoCartaoCreditoEntrada.getVencimento().substring(3, 5));
        intent.putExtra("nome", pagamentoCartaoCreditoEntrada.getNomeCliente());
        // AVista sends the code SGL, while Parcelado and ComEntrada both send ISS.
        intent.putExtra("tipo_pagamento", tipoPagamento == TipoPagamento.AVista ? "SGL" : "ISS");
        intent.putExtra("descricao", String.format("Pgto. do orçamento %d", id_orcamento));
        intent.putExtra("tipoPagamento", tipoPagamento.name());
        intent.putExtra("parcelas", parcelas);
        intent.putExtra("id_cliente", id_cliente);
        intent.putExtra("diasServico", diasServico);
        intent.putExtra("tipoMeioPagamento", tipoMeioPagamento.name());

        // These extras are added only when present, so the next screen sees them as absent
        // otherwise.
        if (id_orcamento_inicial != null) {
            intent.putExtra("id_orcamento_inicial", id_orcamento_inicial);
        }

        if (id_orcamento_editar != null) {
            intent.putExtra("id_orcamento_editar", id_orcamento_editar);
        }

        startActivity(intent);
    }

}
