/*
 * Shows a franchise's agenda as a month grid and, in a "future date" mode, lets the user choose a
 * start day and a start time for a service before moving on to a payment screen. onCreate reads
 * the Intent extras, builds a DatasAdapter for the month and calls atualizaCalendario. That method
 * sends "buscarAgendaPorFranquia" through TaskChamadaMap, and every reply comes back to
 * resultadoExecucaoSucesso, which dispatches on the method name. In future mode, tapping a day
 * calls onSelecionouData, which asks "consultarDatasDisponiveis" for the run of working days and
 * stores the last one in dataFinalServico. Then onCriarEvento checks mDataAtiva, dataFinalServico
 * and the spinner before prosseguePagamento packs them into the next screen's Intent.
 */
package com.calmelin.aplicativoandroid.activities.agenda;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoChecklistActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPagamentoCartaoActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.entidades.ItemCalendario;
import com.calmelin.aplicativoandroid.entidades.TipoDataCalendario;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.BuscaAgendaOrcamentoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.CalendarioEventosListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.DatasDisponiveisSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.ItemHistoricoCalendario;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Data;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the callback target for every TaskChamadaMap call made here, the click listener for
 * the selected day's event list, and the selection listener for the start-time spinner.
 */
public class AgendaCalendarioActivity extends AppCompatActivity implements IResultadoExecucao,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Tag passed to Registro when the month from the saved state or Intent cannot be used.
     */
    static final String TAG = "AgendaCalendario";
    /**
     * A date inside the month on display; it sets the title and the adapter's month, and it
     * becomes the active date after each agenda load.
     */
    Date dataAtual;
    DatasAdapter mDatasCalendario;
    /**
     * Last agenda returned by the franchise search; null until the first reply, and
     * defineDataAtiva iterates it.
     */
    List<? extends ItemCalendario> mAgenda;
    /**
     * Day picked by the user; in future mode it is sent as data_inicial, and onCriarEvento refuses
     * to go on while it is null.
     */
    Date mDataAtiva;

    /**
     * Number of working days, sent as "dias" to consultarDatasDisponiveis and passed on to the
     * payment screen.
     */
    int diasServico;

    /**
     * When true, the screen is used to choose a start date: payment extras are read, the time
     * spinner is shown and three months of agenda are fetched.
     */
    boolean modoSelecaoDataAtualFutura;
    /**
     * Last date of the run returned by consultarDatasDisponiveis; null until that reply arrives.
     */
    Date dataFinalServico;
    int id_orcamento;
    TipoPagamento tipoPagamento;
    int parcelas;

    /**
     * Null when the extra was absent (read with -1 as default); sent forward only when non-null.
     */
    Integer id_orcamento_inicial;
    Integer id_orcamento_editar;
    float valorPagamento;
    /**
     * Read only in future mode; picks the card payment screen or the finalize screen in
     * prosseguePagamento.
     */
    TipoMeioPagamento tipoMeioPagamento;
    int id_cliente;


    /**
     * Trata o retorno com sucesso dos serviços chamados.
     */
    @Override
    public void resultadoExecucaoSucesso(String nomeMetodo, BaseSaida resposta) {
        // Any method name not matched by the first three branches falls into the last else and is
        // cast to BuscaAgendaOrcamentoSaida.
        if (nomeMetodo.contentEquals("consultarDatasDisponiveis")) {
            //Significa que voce escolheu a data inicial para o serviço. Agora vamos ver todos as
            //datas que serão necessárias para executar o serviço em sequencia.
            DatasDisponiveisSaida datasDisponiveisSaida = (DatasDisponiveisSaida) resposta;

            // Holds the marks for the service run, kept apart from the agenda marks so that both
            // can be painted.
            final List<ItemCalendario> itens = new LinkedList<ItemCalendario>();
            // Each returned string is read as a day-month-year date and written again in this
            // pattern, which is the form setData receives here.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            for (int i = 0; i < datasDisponiveisSaida.getDatas().length; i++) {
                String data = datasDisponiveisSaida.getDatas()[i];
                ItemHistoricoCalendario itemCalendario = new ItemHistoricoCalendario();
                // For three returned dates the items get sequence 0, 1, 2 and types 1, 3, 3, so
                // only the first day is typed differently from the rest.
                itemCalendario.setSequencia(i);
                itemCalendario.setData(sdf.format(Data.dateStringDD_MM_AAAAParaDate(data)));
                // Period covers the whole day.
                itemCalendario.setPeriodo_final("23:59");
                itemCalendario.setPeriodo_inicial("00:01");
                itemCalendario.setTipo(i == 0 ? 1 : 3);
                itens.add(itemCalendario);

                // Only the last iteration sets dataFinalServico: for dates 10/03, 11/03, 12/03 it
                // becomes 12/03. An empty array leaves the field as it was.
                if (i == datasDisponiveisSaida.getDatas().length - 1) {
                    dataFinalServico = itemCalendario.getData();
                }
            }

            // Replaces the previous run's marks instead of adding to them, so picking a new start
            // day clears the old highlighted run.
            mDatasCalendario.agregaItensMarcacao(itens);
            mDatasCalendario.notifyDataSetChanged();
        }
        else
        if (nomeMetodo.contentEquals("incluirAgendaOrcamento")) {
            //Se entrou aqui é porque o agendamento foi feito com sucesso.
            AvisoProcessamento.mensagemSucessoGenerico(this, "Agendamento efetuado", new DialogInterface.OnClickListener() {
                // Empty handler: the dialog only closes.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        else
        if (nomeMetodo.contentEquals("buscarOrcamentoPorId")) {
            // Reply to the lookup started by onItemClick; the budget status decides which screen
            // opens.
            OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) resposta;
            Intent intent = null;
            String status = orcamentoConsultaSaida.getOrcamento().getStatus();
            // A null status is treated as empty, so any status other than "2", "3" or "4" leaves
            // intent null and no screen opens.
            if (status == null) status = "";
            if (status.equals("2")) {
                intent = new Intent(this, OrcamentoChecklistActivity.class);
            }
            else
            if (status.equals("3") || status.equals("4")) {
                intent = new Intent(this, PedidoPrincipalActivity.class);
            }

            if (intent != null) {
                intent.putExtra("id_orcamento", orcamentoConsultaSaida.getOrcamento().getId());
                startActivity(intent);
            }

        }
        else {
            //Resultado da busca da agenda da franquia.
            BuscaAgendaOrcamentoSaida buscaAgendaOrcamentoSaida = (BuscaAgendaOrcamentoSaida) resposta;
            // Must be stored before defineDataAtiva below, which reads mAgenda.
            mAgenda = buscaAgendaOrcamentoSaida.getAgenda();

            // Copied into a new list because setItensMarcacao takes List<ItemCalendario>, while
            // mAgenda is typed with a wildcard.
            LinkedList<ItemCalendario> lista = new LinkedList<ItemCalendario>(mAgenda);
            mDatasCalendario.setItensMarcacao(lista);

            // After each load the active day goes back to dataAtual, so changing month also moves
            // the event list to that month.
            defineDataAtiva(dataAtual);

            // The grid is bound here, after data arrives, because mudaMes builds a new adapter
            // each time; until the reply comes the grid keeps the previous one.
            final GridView gridview = (GridView) this.findViewById(R.id.calendario);
            gridview.setAdapter(mDatasCalendario);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Positions 0–6 are the weekday header row and are ignored.
                    if (position >= mDatasCalendario.COLUNAS) {
                        //É um dia de calendário, converter para data.
                        Date dataSelecionada = mDatasCalendario.dataPelaPosicao(position);
                        onSelecionouData(dataSelecionada);
                    }
                }
            });
        }


        // Closes the progress notice opened before each call, for every success branch.
        AvisoProcessamento.finalizaProcessamento(AgendaCalendarioActivity.this);
    }

    /**
     * Reached only from onCriarEvento, after the start day, end day and start time have been
     * checked.
     */
    void prosseguePagamento() {
        Spinner spinner_horarios = (Spinner) findViewById(R.id.spinner_horarios);
        // The chosen text from the horarios_inicio array is forwarded as is.
        String horario_inicio = (String) spinner_horarios.getSelectedItem();

        Intent intent;

        //Escolhe a tela de pagamento conforme o meio de pagamento.
        if (tipoMeioPagamento == TipoMeioPagamento.CartaoCredito) {
            intent = new Intent(this, OrcamentoPagamentoCartaoActivity.class);
        }
        else {
            intent = new Intent(this, OrcamentoFinalizarActivity.class);
            // String.format uses the default locale, so a decimal comma is turned into a point:
            // 1234.5 becomes "1234,50" and then "1234.50".
            intent.putExtra("valor", String.format("%.2f", valorPagamento).replace(',', '.'));
        }

        intent.putExtra("horario_inicio", horario_inicio);
        intent.putExtra("valorPagamento", valorPagamento);
        intent.putExtra("diasServico", diasServico);
        intent.putExtra("id_orcamento", id_orcamento);
        // Both ends of the service run are sent as day-month-year strings.
        intent.putExtra("data_inicial", Data.dateParaStringDD_MM_AAAA(mDataAtiva));
        intent.putExtra("data_final", Data.dateParaStringDD_MM_AAAA(dataFinalServico));
        // Enums travel by name, as they arrived in onCreate; these fields are set only in future
        // mode, the only mode that reaches this method.
        intent.putExtra("tipoPagamento", tipoPagamento.name());
        intent.putExtra("tipoMeioPagamento", tipoMeioPagamento.name());
        intent.putExtra("parcelas", parcelas);
        intent.putExtra("id_cliente", id_cliente);

        // Optional ids are added only when present, so the next screen can tell that they are
        // absent.
        if (id_orcamento_inicial != null) {
            intent.putExtra("id_orcamento_inicial", id_orcamento_inicial);
        }

        if (id_orcamento_editar != null) {
            intent.putExtra("id_orcamento_editar", id_orcamento_editar);
        }

        startActivity(intent);
    }

    @Override
    public void resultadoExecucaoErro(String nomeMetodo, SaidaErro saidaErro) {
        // Closes the progress notice before the error dialog so that the two don't overlap.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, saidaErro);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Recolors the spinner's displayed text, which is child 0 of the spinner view.
        TextView textView = (TextView)parent.getChildAt(0);
        // Set style
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.cinza_escuro_paj));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_calendario);
        modoSelecaoDataAtualFutura = getIntent().getBooleanExtra("modoSelecaoDataAtualFutura", false);
        diasServico = getIntent().getIntExtra("diasServico", 0);
        valorPagamento = getIntent().getFloatExtra("valorPagamento", 0);
        id_orcamento = getIntent().getIntExtra("id_orcamento", 0);

        // -1 is the default that marks the extra as absent and maps to null.
        int idoi = getIntent().getIntExtra("id_orcamento_inicial", -1);
        id_orcamento_inicial = idoi == -1 ? null : idoi;

        int idoe = getIntent().getIntExtra("id_orcamento_editar", -1);
        id_orcamento_editar = idoe == -1 ? null : idoe;

        if (modoSelecaoDataAtualFutura) {
            // valueOf throws if the extra is missing or is not a constant name, so callers in
            // future mode must send both payment types.
            tipoPagamento = TipoPagamento.valueOf(getIntent().getStringExtra("tipoPagamento"));
            tipoMeioPagamento = TipoMeioPagamento.valueOf(getIntent().getStringExtra("tipoMeioPagamento"));
            parcelas = getIntent().getIntExtra("parcelas", 0);
            id_cliente = getIntent().getIntExtra("id_cliente", 0);
        }

        // FontAwesome is applied to the create button so that its glyph text shows as an icon.
        int[] ids = {R.id.botao_criar_evento};
        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int id : ids) {
            TextView textView = (TextView) this.findViewById(id);
            if (textView != null) {
                textView.setTypeface(font);
            }
        }

        // The current date is the default month when neither the saved state nor the Intent gives
        // one.
        dataAtual = Calendar.getInstance().getTime();

        boolean possuiMesSelecionado = false;
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            possuiMesSelecionado = this.getIntent().getExtras().containsKey("mesSelecionado");
        }

        // A saved state takes priority over the Intent's "mesSelecionado".
        if (savedInstanceState != null || possuiMesSelecionado) {
            String mesSelecionado = null;

            // Se pudermos, da mais prioridade para a sessao antes do que a Intent.
            if (savedInstanceState != null) {
                mesSelecionado = savedInstanceState.getString("mesSelecionado");

            // Senao, continua sendo a intent.
            } else {
                mesSelecionado = this.getIntent().getStringExtra("mesSelecionado");
            }

            if (mesSelecionado != null) {
                Date novaDataAtual = Data.dataStringAAAAMMDDParaDate(mesSelecionado);

                // If the string cannot be converted, dataAtual stays at today.
                if (novaDataAtual != null) {
                    dataAtual = novaDataAtual;
                }

            } else {
                Registro.registraAviso(TAG, String.format("Parse da data do mês selecionado falhou [%s]. Usando a atual.", mesSelecionado));
            }
        }

        // Future mode fills the start-time spinner and swaps the button glyph; in the other mode
        // the whole time-selection layout is hidden.
        if (modoSelecaoDataAtualFutura) {
            Spinner spinner = (Spinner) findViewById(R.id.spinner_horarios);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.horarios_inicio, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            Button botao_criar_evento = (Button) findViewById(R.id.botao_criar_evento);
            botao_criar_evento.setText(R.string.fa_sign_in);

            spinner.setOnItemSelectedListener(this);

        }
        else {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_selecao_horario);
            linearLayout.setVisibility(View.GONE);
        }

        ActionBar actionBar = this.getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Title is the displayed month and year in upper case.
        this.setTitle(Data.dateParaStringMesAno(dataAtual).toUpperCase());

        // The adapter must exist before atualizaCalendario, which reads its first and last days.
        mDatasCalendario = new DatasAdapter(this, dataAtual);

        atualizaCalendario();
    }

    /**
     * Muda o mês do calendário. Pode ser avançar ou voltar.
     */
    void mudaMes(int diferenca) {
        // Calendar.add clamps the day when needed: 31 January plus one month gives the last day of
        // February.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dataAtual);
        calendar.add(Calendar.MONTH, diferenca);
        dataAtual = calendar.getTime();

        this.setTitle(Data.dateParaStringMesAno(dataAtual).toUpperCase());

        // This new adapter reaches the grid only when the agenda reply arrives.
        mDatasCalendario = new DatasAdapter(this, dataAtual);

        atualizaCalendario();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean resultado = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                // The home arrow closes this screen.
                finish();
                break;
            case R.id.seleciona_mes_anterior:
                this.mudaMes(-1);
                break;
            case R.id.seleciona_mes_proximo:
                this.mudaMes(1);
                break;
            default:
                resultado = super.onOptionsItemSelected(item);
                break;
        }

        return resultado;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_agenda_calendario, menu);
        return true;
    }





    /**
     * Lays out a 7×7 grid: row 0 holds the weekday letters and the other 42 cells are consecutive
     * days starting at diaInicial. It paints each day from two mark lists, the agenda and the
     * service run.
     */
    class DatasAdapter extends BaseAdapter {
        final int LINHAS = 7;
        final int COLUNAS = 7;
        /**
         * Header letters begin on Sunday, matching the Sunday-based start of diaInicial.
         */
        String[] itensCabecalho = {"D", "S", "T", "Q", "Q", "S", "S"};
        /**
         * Marks from the franchise agenda; the only list used by verificaDiaDisponivel.
         */
        List<ItemCalendario> itensMarcacao;
        /**
         * Marks for the service run from consultarDatasDisponiveis; painted after the agenda
         * marks.
         */
        List<ItemCalendario> itensMarcacaoAgregados;
        Context mContext;
        Date mesReferencia;
        private Date diaInicial;
        private Date diaFinal;

        public DatasAdapter(Context context, Date mesReferencia) {
            this.mesReferencia = mesReferencia;
            this.mContext = context;

            // First day of the reference month at local midnight, so every cell date below is also
            // a midnight.
            Date primeiroDiaMes = new Date(mesReferencia.getYear(), mesReferencia.getMonth(), 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(primeiroDiaMes);

            int descontar;

            // Steps back to a Sunday. If the 1st is a Wednesday it goes back 3 days; if the 1st is
            // a Sunday it goes back a full 7. The first row therefore always shows part of the
            // previous month, and 42 cells still cover all 31 days.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY: descontar = -1; break;
                case Calendar.TUESDAY: descontar = -2; break;
                case Calendar.WEDNESDAY: descontar = -3; break;
                case Calendar.THURSDAY: descontar = -4; break;
                case Calendar.FRIDAY: descontar = -5; break;
                case Calendar.SATURDAY: descontar = -6; break;
                case Calendar.SUNDAY: descontar = -7; break;
                default: descontar = 0; break;
            }
            calendar.add(Calendar.DAY_OF_MONTH, descontar);
            diaInicial = calendar.getTime();

            // getCount() is 49 with the header, so diaFinal is diaInicial plus 49 days, one week
            // after the last cell (diaInicial plus 41).
            calendar.add(Calendar.DAY_OF_MONTH, getCount());
            diaFinal = calendar.getTime();
        }

        public void setItensMarcacao(List<ItemCalendario> itensMarcacao) {
            this.itensMarcacao = itensMarcacao;
        }

        @Override
        public int getCount() {
            return LINHAS * COLUNAS;
        }

        @Override
        public Object getItem(int position) {
            // Cells carry no item objects; clicks are turned into dates with dataPelaPosicao.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String texto;
            int cor;
            int corFundo = R.color.branco;

            if (position < itensCabecalho.length) {
                texto = itensCabecalho[position];
                cor = position == 0 ? R.color.calendario_vermelho : R.color.calendario_cinza;
            }
            else {
                //Configurar data.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(getDiaInicial());
                // Cell 7 is diaInicial, cell 8 the next day, and so on up to cell 48.
                calendar.add(Calendar.DAY_OF_MONTH, position - COLUNAS);
                int dia = calendar.get(Calendar.DAY_OF_MONTH);

                // Only the month is compared; both are zero-based.
                boolean mesDiferente = calendar.get(Calendar.MONTH) != mesReferencia.getMonth();

                texto = String.format("%d", dia);
                // Sundays are red; days outside the reference month use the lighter shade.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    cor = mesDiferente ? R.color.calendario_vermelho_claro : R.color.calendario_vermelho;
                }
                else {
                    cor = mesDiferente ? R.color.calendario_cinza_claro : R.color.calendario_cinza;
                }

                // Agenda first, then the service run: when a day is in both, the run's item sets
                // the background last, if its type is one of the three handled below.
                List[] listas = {itensMarcacao, itensMarcacaoAgregados};
                for (List listaAtual : listas) {
                    if (listaAtual != null) {
                        List<ItemCalendario> lista = listaAtual;

                        Date dataAtual = calendar.getTime();
                        for (ItemCalendario itemCalendario : lista) {
                            // Needs exact equality, so only items dated at local midnight of that
                            // day mark the cell.
                            if (itemCalendario.getData().compareTo(dataAtual) == 0) {
                                cor = R.color.calendario_texto_marcacao;

                                // Other types keep the white background but still get the mark
                                // text color.
                                switch (itemCalendario.getTipoDataCalendario()) {


                                    case DiaBloqueadoFranqueado:
                                        corFundo = R.color.calendario_fundo_bloqueado_franquado;
                                        break;
                                    case DiaContinuacaoFinalizacao:
                                        corFundo = R.color.calendario_fundo_continuacao;
                                        break;
                                    case DiaInicioTrabalho:
                                        corFundo = R.color.calendario_fundo_inicio;
                                        break;
                                }

                                // Only the first matching item in each list is used.
                                break;
                            }
                        }
                    }
                }
            }

            TextView textView;
            // Reuses the recycled TextView when there is one, and sets padding and centering only
            // on new ones.
            if (convertView == null) {
                textView = new TextView(mContext);
                textView.setPadding(8, 8, 8, 8);
                textView.setGravity(Gravity.CENTER);
            }
            else {
                textView = (TextView) convertView;
            }

            textView.setText(texto);
            textView.setTextColor(getResources().getColor(cor));
            textView.setBackgroundColor(getResources().getColor(corFundo));

            return textView;
        }

        /**
         * Same arithmetic as getView; valid for positions 7 to 48, which the grid click listener
         * enforces.
         */
        public Date dataPelaPosicao(int position) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getDiaInicial());
            calendar.add(Calendar.DAY_OF_MONTH, position - COLUNAS);
            return calendar.getTime();
        }

        public Date getDiaInicial() {
            return diaInicial;
        }

        public Date getDiaFinal() {
            return diaFinal;
        }

        public void agregaItensMarcacao(List<ItemCalendario> itens) {
            itensMarcacaoAgregados = itens;
        }

        /**
         * Returns true when there are no agenda marks. Otherwise it returns false if any agenda
         * item falls on the same calendar day; comparing day strings ignores the time of day. The
         * service-run marks are not checked.
         */
        public boolean verificaDiaDisponivel(Date dataSelecionada) {
            boolean resultado = true;

            if (itensMarcacao == null || itensMarcacao.size() == 0) {
                return resultado;
            }

            String dataSelecionadaString = Data.dateParaStringAAAAMMDD(dataSelecionada);
            for (ItemCalendario itemCalendario : itensMarcacao) {
                String data = Data.dateParaStringAAAAMMDD(itemCalendario.getData());
                if (dataSelecionadaString.equals(data)) {
                    resultado = false;
                    break;
                }
            }

            return resultado;
        }
    }

    /**
     * Atualiza o calendário para o mês corrente.
     */
    void atualizaCalendario() {

        Franqueado franqueado = Aplicativo.getFranqueado();

        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "buscarAgendaPorFranquia");
        HashMap<String,String> entrada = new HashMap<String,String>();
        // The query starts at the first cell shown, which can be in the previous month.
        entrada.put("dataInicial", Data.dateParaStringDD_MM_AAAA(mDatasCalendario.getDiaInicial()));

        if (modoSelecaoDataAtualFutura) {
            //No modo futuro, buscamos a agenda dos próximos três meses.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDatasCalendario.getDiaInicial());
            // Future mode asks for three months from the first cell, so that a multi-day run can
            // be checked past the visible month; otherwise it uses diaFinal.
            calendar.add(Calendar.MONTH, 3);
            entrada.put("dataFinal", Data.dateParaStringDD_MM_AAAA(calendar.getTime()));
        }
        else {
            entrada.put("dataFinal", Data.dateParaStringDD_MM_AAAA(mDatasCalendario.getDiaFinal()));
        }

        entrada.put("id_franquia", String.valueOf(franqueado.getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        // Closed in resultadoExecucaoSucesso or resultadoExecucaoErro.
        AvisoProcessamento.iniciaProcessamento(this);
        taskChamadaMap.execute(entrada);
    }

    void onSelecionouData(Date dataSelecionada) {
        // Uses only the agenda marks of the current load; in the plain mode the result is ignored.
        boolean disponivel = mDatasCalendario.verificaDiaDisponivel(dataSelecionada);

        if (modoSelecaoDataAtualFutura) {
            //Verifica se a data é válida
            Date hoje = Calendar.getInstance().getTime();
            // Compared with today at midnight, so today is allowed and only earlier days are
            // refused.
            if (dataSelecionada.before(new Date(hoje.getYear(), hoje.getMonth(), hoje.getDate()))) {
                AvisoProcessamento.mensagemErroGenerico(this, "Data não pode ser anterior a data atual");
            }
            else if (! disponivel) {
                AvisoProcessamento.mensagemErroGenerico(this, "Data não está disponível");
            }
            else {
                // The day is made active before the call, so its events show at once;
                // dataFinalServico changes only when the reply arrives.
                defineDataAtiva(dataSelecionada);

                Franqueado franqueado = Aplicativo.getFranqueado();

                TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "consultarDatasDisponiveis");
                HashMap<String, String> entrada = new HashMap<String, String>();

                entrada.put("dias", String.valueOf(diasServico)); // Dias trabalho
                entrada.put("data_inicial", Data.dateParaStringDD_MM_AAAA(dataSelecionada));
                entrada.put("id_franquia", String.valueOf(franqueado.getId_franquia()));
                entrada.put("id_sessao", Aplicativo.getSessao().getId());

                AvisoProcessamento.iniciaProcessamento(this);
                taskChamadaMap.execute(entrada);
            }
        }
        else {
            // In the plain mode a tap only shows that day's events.
            defineDataAtiva(dataSelecionada);
        }
    }

    /**
     * Defini de uma nova data ativa e exibe os itens dessa data.
     */
    void defineDataAtiva(Date dataAtiva) {
        mDataAtiva = dataAtiva;
        TextView textView = (TextView) this.findViewById(R.id.calendario_data_ativa);
        // Month and weekday names come from the default locale; the "de" parts are fixed text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, d 'de' MMMM 'de' yyyy");
        textView.setText(simpleDateFormat.format(dataAtiva));

        ListView listView = (ListView) this.findViewById(R.id.lista_itens_dia);
        ArrayList<ItemCalendario> listaDia = new ArrayList<ItemCalendario>();

        // Matches by day, as verificaDiaDisponivel does: the date opened on "Hoje" keeps its time of day.
        String diaAtivo = Data.dateParaStringAAAAMMDD(dataAtiva);
        // mAgenda is non-null on each path here: the success branch sets it just before calling,
        // and day taps are possible only after that branch attaches the grid listener.
        for (ItemCalendario itemCalendario : mAgenda) {
            if (diaAtivo.equals(Data.dateParaStringAAAAMMDD(itemCalendario.getData()))) {
                listaDia.add(itemCalendario);
            }
        }

        CalendarioEventosListAdapter adapter = new CalendarioEventosListAdapter(getApplicationContext(), listaDia);
        listView.setAdapter(adapter);
        // Taps on this list go to onItemClick below.
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ItemCalendario itemCalendario = (ItemCalendario) parent.getItemAtPosition(position);
        // Franchise-blocked entries open nothing; other entries fetch their budget, and the reply
        // is routed by status in resultadoExecucaoSucesso.
        if (itemCalendario.getTipoDataCalendario() != TipoDataCalendario.DiaBloqueadoFranqueado) {
            //Vamos ver o orçamento.
            AvisoProcessamento.iniciaProcessamento(this);
            TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarOrcamentoPorId");
            HashMap<String,String> entrada = new HashMap<String,String>();
            entrada.put("id_orcamento", String.valueOf(itemCalendario.getId_orcamento()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            taskEntrada.execute(entrada);
        }
    }


    /**
     * In future mode it checks the selections and goes to payment; otherwise it opens the event
     * editor and waits for its result.
     */
    public void onCriarEvento(View view) {
        if (modoSelecaoDataAtualFutura) {
            // dataFinalServico stays null until consultarDatasDisponiveis has answered, so tapping
            // before the reply shows this message.
            if (mDataAtiva == null || dataFinalServico == null) {
                AvisoProcessamento.mensagemErroGenerico(this, "Selecione a data do início do serviço");
            }
            else {
                Spinner spinner_horarios = (Spinner) findViewById(R.id.spinner_horarios);
                long id_horario_inicio = spinner_horarios.getSelectedItemId();
                // ArrayAdapter ids equal positions, so the first entry of horarios_inicio (id 0)
                // is refused just like having no choice.
                if (id_horario_inicio == -1 || id_horario_inicio == 0) {
                    AvisoProcessamento.mensagemErroGenerico(this, "Por favor, escolha o melhor horário.");
                }
                else {
                    prosseguePagamento();
                }
            }
        }
        else {
            //Vamos definir o evento.
            Intent intent = new Intent(this, AgendaEventoActivity.class);
            // Request code 1 is matched in onActivityResult to reload the agenda.
            startActivityForResult(intent, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The agenda is reloaded only when the editor returned result code 1.
        if (requestCode == 1 && resultCode == 1) {
            final AgendaCalendarioActivity _this = this;

            //Atualizar o calendario
            Handler handler = new Handler();
            // Posted so that the reload, with its progress notice, runs after onActivityResult has
            // returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    _this.atualizaCalendario();
                }
            });

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
