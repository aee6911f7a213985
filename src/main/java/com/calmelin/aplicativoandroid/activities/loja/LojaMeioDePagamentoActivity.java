/*
 * Lists the franchise's saved cards and lets the user remove them or add a new one. Each return to
 * the foreground reloads the list through buscarCartoesPorFranquia, and the answer is converted
 * into CartaoDeCredito rows. Tapping a row opens a confirmation dialog whose Sim button calls
 * excluirCartao. A successful removal triggers a new list query, so the list is refreshed from the
 * server after each removal. Both services report back through the same two callbacks, told apart
 * by service name, and each request opens a processing indicator that the callbacks close.
 */
package com.calmelin.aplicativoandroid.activities.loja;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Cartao;
import com.calmelin.aplicativoandroid.servicos.entidades.CartaoDeCredito;
import com.calmelin.aplicativoandroid.servicos.entidades.CartoesListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaCartoesSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LojaMeioDePagamentoActivity extends AppCompatActivity
        implements IResultadoExecucao,AdapterView.OnItemClickListener {

    private ListView lvCartoes;
    private CartoesListAdapter adapter;
    private List<CartaoDeCredito> mCartoesList;

    private static final String TAG = "LojaMeioDePagamento";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loja_meiodepagamento);

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        // The add button shows an icon glyph, which is why it gets the icon font.
        Button confirmar = (Button) this.findViewById(R.id.botao_adicionar);
        confirmar.setTypeface(font);

        lvCartoes = (ListView) this.findViewById(R.id.listview_product);

        setTitle("Meio de Pagamento");

        ActionBar actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onResume() {
        // Querying here rather than in onCreate loads the list on first display and again after
        // returning from LojaAdicionarCartaoActivity, so a newly added card shows up.
        super.onResume();

        consultaListaCartoes();
    }

    /**
     * Shared by onResume and the removal callback. It opens the indicator and then posts the
     * franchise id and session id.
     */
    void consultaListaCartoes(){
        //inicia processamento para consultar lista de cartões
        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarCartoesPorFranquia");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        taskEntrada.execute(entrada);
    }

    /**
     * Asks for confirmation before removing anything. The card parameter is final so the dialog
     * listener can still read it after this method returns, and nothing is sent until Sim is
     * pressed.
     */
    void efetivaRemover(final CartaoDeCredito cartao){

        String mensagem = String.format("Remover o cartão %s final %s ?", cartao.getNometitular(),cartao.getNumerofinalcartao());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Confirmação");
        alertDialogBuilder.setMessage(mensagem);
        alertDialogBuilder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                AvisoProcessamento.iniciaProcessamento(LojaMeioDePagamentoActivity.this);
                // The removal request carries only the card id and the session id; its answer
                // comes back under the service name excluirCartao.
                TaskChamadaMap taskChamadaMap = new TaskChamadaMap(LojaMeioDePagamentoActivity.this, "excluirCartao");

                Map<String, String> entrada = new HashMap<>();
                entrada.put("id", String.valueOf(cartao.getId()));
                entrada.put("id_sessao", Aplicativo.getSessao().getId());
                taskChamadaMap.execute(entrada);
            }
        });


        alertDialogBuilder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {

                // Não only closes the dialog and sends no request.
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    // Quando clica no botao Novo cartão
    public void onNovoCartao(View view) {
        // No result is awaited from the new-card screen; the list refresh comes from onResume when
        // this screen is shown again.
        Intent intent = new Intent(this, LojaAdicionarCartaoActivity.class);
        startActivity(intent);
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        // Closes the indicator before branching; the removal branch then opens a new one through
        // consultaListaCartoes for the reload.
        AvisoProcessamento.finalizaProcessamento(this);

        //resposta da exclusão de cartao
        if (servico.equals("excluirCartao")) {

            //Efetiva consulta da lista de cartões depois de excluir.
            consultaListaCartoes();
        } else {
            //resposta da consulta da lista de cartões
            ConsultaCartoesSaida consultaCartoesSaida = (ConsultaCartoesSaida) saida;

            // Any answer whose service is not excluirCartao is treated as the card list and cast
            // to ConsultaCartoesSaida.
            List<CartaoDeCredito> cartoesLst = convertIntoListCartoesDeCredito(Arrays.asList(consultaCartoesSaida.getCartoes()));
            CartoesListAdapter listAdapter = new CartoesListAdapter(this, cartoesLst);

            lvCartoes.setAdapter(listAdapter);
            // The click listener is attached only once a list has arrived; each reload sets it
            // again, replacing the previous one.
            lvCartoes.setOnItemClickListener(this);
        }
    }


    /**
     * Maps each service Cartao to a CartaoDeCredito in the same order, using the last four
     * characters of the number as the card ending: number 1234567890123456 gives 3456. A number
     * shorter than four characters makes substring throw StringIndexOutOfBoundsException. The last
     * constructor argument is always an empty string.
     */
    private List<CartaoDeCredito> convertIntoListCartoesDeCredito(List<Cartao> cartoes) {

        List<CartaoDeCredito> list = new ArrayList<>();

        for (Cartao cartao : cartoes) {

            CartaoDeCredito cartaoDeCredito = new CartaoDeCredito(
                    Integer.valueOf(cartao.getId()),
                    cartao.getBandeira(),
                    cartao.getNome(),
                    cartao.getNumero(),
                    cartao.getNumero().substring(cartao.getNumero().length() - 4) ,
                    cartao.getValidade(),
                    ""
            );

            list.add(cartaoDeCredito);
        }

        return list;
    }


    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // An error from either service closes the indicator and shows the generic message. Nothing
        // is retried, and the list keeps its previous content.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The cast relies on CartoesListAdapter returning the CartaoDeCredito rows it was built
        // with.
        CartaoDeCredito cartaoDeCredito = (CartaoDeCredito)parent.getItemAtPosition(position);

        efetivaRemover(cartaoDeCredito);
    }
}
