/*
 * Collects a new credit card's holder name, number, expiry and CVV and registers the card through
 * the "incluirCartao" service. onCreate wires the fields, applies input masks and attaches the
 * button listener built in addButtonEvent. That listener checks the fields in order and, once all
 * are filled, builds a Cartao and hands it to callRegisterCreditCard. The request runs
 * asynchronously through TaskChamadaMap, which reports back through the IResultadoExecucao
 * callbacks. On success a confirmation appears whose button closes the screen, and on failure the
 * error shows while the form stays open for another attempt.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Cartao;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.CreditCardUtils;
import com.calmelin.aplicativoandroid.util.FontUtils;
import com.calmelin.aplicativoandroid.util.Mask;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.HashMap;
import java.util.Map;

public class LojaAdicionarCartaoActivity extends AppCompatActivity implements IResultadoExecucao {

    private static final String TAG = "LojaAdicionarCartao";
    EditText edit_credit_card_name;
    EditText edit_credit_card_number;
    EditText edit_credit_card_expiration_date;
    EditText edit_credit_card_cvv;
    Button newCreditCard;
    TextView bulletNome;
    TextView bulletNumeroCartao;
    TextView bulletValidadeCartao;
    TextView bulletCVV;
    private TextWatcher cartaoMascara;
    private TextWatcher validadeMascara;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loja_adicionarcartao);

        edit_credit_card_name = (EditText) findViewById(R.id.edit_credit_card_name);
        // The AllCaps filter turns every letter of the holder name into upper case as it is typed.
        edit_credit_card_name.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        edit_credit_card_number = (EditText) findViewById(R.id.edit_credit_card_number);
        edit_credit_card_expiration_date = (EditText) findViewById(R.id.edit_credit_card_expiration_date);
        edit_credit_card_cvv = (EditText) findViewById(R.id.edit_credit_card_cvv);
        newCreditCard = (Button) findViewById(R.id.button_new_credit_card);
        //instanciando bullets
        bulletNome = (TextView) findViewById(R.id.bullet_nome);
        bulletNumeroCartao = (TextView) findViewById(R.id.bullet_numeroCartao);
        bulletValidadeCartao = (TextView) findViewById(R.id.bullet_validadeCartao);
        bulletCVV = (TextView) findViewById(R.id.bullet_CVV);
        //Aplicando fonte
        FontUtils.applyFont(this, bulletNome, bulletNumeroCartao, bulletValidadeCartao, bulletCVV, newCreditCard);


        //Chama as instâncias de máscaras para as edit_texts
        cartaoMascara = Mask.insert("####-####-####-####", edit_credit_card_number);
        edit_credit_card_number.addTextChangedListener(cartaoMascara);
        validadeMascara = Mask.insert("##/##", edit_credit_card_expiration_date);
        edit_credit_card_expiration_date.addTextChangedListener(validadeMascara);

        //Adiciona evento ao clicar em button_new_credit_card
        addButtonEvent();

        setTitle("Adicionar Cartão");
        final ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); // Exibe o botão "voltar"
    }

    /**
     * Each tap checks the fields in the order name, number, expiry, CVV and stops at the first
     * empty one, so only one error shows at a time; for example, an empty number and an empty CVV
     * flag just the number. Only emptiness is checked here.
     */
    private void addButtonEvent() {
        newCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence cardName = edit_credit_card_name.getText();
                CharSequence cardNumber = edit_credit_card_number.getText();
                CharSequence cardExpirationDt = edit_credit_card_expiration_date.getText();
                CharSequence cardCVV = edit_credit_card_cvv.getText();

               //Nome
                if(TextUtils.isEmpty(cardName)) {
                    edit_credit_card_name.setError("Insira o nome do cartão.");
                }
                else {
                    //Número cartão
                    if(TextUtils.isEmpty(cardNumber)) {
                        edit_credit_card_number.setError("Insira o número do cartão.");
                    }
                    else {
                        //Validade
                        if(TextUtils.isEmpty(cardExpirationDt)) {
                            edit_credit_card_expiration_date.setError("Insira a validade do cartão.");
                        }
                        else {
                            //CVV
                            if(TextUtils.isEmpty(cardCVV)) {
                                edit_credit_card_cvv.setError("Insira o cvv do cartão.");
                            }
                            else {
                                // The Cartao is filled with the text exactly as typed, so at this
                                // point the number and expiry still carry the mask's hyphens and
                                // slash.
                                Cartao cartao = new Cartao();
                                cartao.setNome(String.valueOf(cardName));
                                cartao.setNumero(String.valueOf(cardNumber));
                                // The brand is derived from the number just stored, which still
                                // includes its hyphens.
                                cartao.setBandeira(CreditCardUtils.retunCardBrand(cartao.getNumero()));
                                cartao.setValidade(String.valueOf(cardExpirationDt));
                                cartao.setCvv(String.valueOf(cardCVV));

                                //Chama o ws para gravar os dados do cartão
                                callRegisterCreditCard(cartao);
                            }
                        }
                    }
                }
            }
        });
    }

    private void callRegisterCreditCard(Cartao newCard) {
        // The progress notice opened here is closed by whichever result callback runs.
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "incluirCartao");
        Map<String,String> entrada = new HashMap<>();
        // The franchise and session ids come from the global Aplicativo state, as in the other
        // service calls in these screens.
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("nome", newCard.getNome());
        entrada.put("bandeira", newCard.getBandeira());
        // The mask characters are stripped before sending: "1234-5678-9012-3456" becomes
        // "1234567890123456", and "07/29" becomes "0729" on the next line, while the name, brand
        // and CVV go unchanged.
        entrada.put("numero", newCard.getNumero().replace("-",""));
        entrada.put("validade", newCard.getValidade().replace("/",""));
        entrada.put("cvv", newCard.getCvv());
        taskChamadaMap.execute(entrada);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // Botão voltar
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the store menu as a new screen on top of this one without closing it.
     */
    public void onConfirmar(View view) {
        Intent nextScreen = new Intent(this, LojaMenuActivity.class);
        startActivity(nextScreen);
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        //Registra no historico
        Registro.registraInformacao("LojaAdicionarCartao", String.valueOf(saida.getResultado()));
        //Mensagem de sucesso
        AvisoProcessamento.mensagemSucessoGenerico(this, "Cartão adicionado", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The screen closes only after the user dismisses the success dialog, which
                // returns to the screen that opened it.
                finish();
            }
        });
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // On failure the form keeps its typed values, so the user can correct them and tap the
        // button again.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
