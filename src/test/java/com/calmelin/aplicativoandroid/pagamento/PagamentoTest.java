/*
 * Robolectric tests that drive the budget payment flow through its screens and then read the
 * server's JSON state directly to check what was stored. Each test signs in, moves between
 * activities through the Tela helpers, taps and fills views, and closes the alert dialogs it
 * expects. It then asserts on the intent of the next activity and on the "orcamentos", "clientes",
 * "agenda" and "pagamentos" arrays of Tela.servidor.estado. The helpers chain in flow order:
 * confirmacao and pagamento set the payment, aprova approves, agenda saves the client record and
 * books a date, and finaliza submits. After any click that posts work, the main looper is idled so
 * dialogs and started activities exist before the next assertion.
 */
package com.calmelin.aplicativoandroid.pagamento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaCalendarioActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoCadastroCompletoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoChecklistActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoConfirmacaoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoEscolhaActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPagamentoCartaoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPagamentoSelecaoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPrincipalActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.util.Valor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import backend.ServidorBackend;

@RunWith(RobolectricTestRunner.class)
public class PagamentoTest {

    /**
     * JUnit runs this before each test, so every test starts by calling Tela.novoServidor() before
     * it signs in.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    // ---- helpers ----

    private static InicioActivity entra() {
        // Every test signs in as this one user; the assertions then expect client 6001 and budgets
        // 6001 to 6003 in the server state.
        return Tela.entra("paula@jardins.example", "segredo6");
    }

    private static <T extends Activity> T abre(Class<T> classe, Intent intent) {
        // setClass fills in the component, so callers can pass a bare Intent holding only extras.
        // setup() takes the activity through create, start and resume, so its views exist and are
        // shown when it is returned.
        return Robolectric.buildActivity(classe, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(),
                classe)).setup().get();
    }

    private static JsonObject registro(String colecao, int id) {
        // Linear scan of the named array by "id". It returns null when nothing matches, so callers
        // that chain .get(...) on the result, such as status(), throw NullPointerException for a
        // missing record.
        for (JsonElement e : Tela.servidor.estado.getAsJsonArray(colecao)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray doOrcamento(String colecao, int id) {
        JsonArray achados = new JsonArray();
        // Every element of the collection must carry "id_orcamento", or get returns null and
        // getAsInt throws. An empty result means the budget has no entries, which the tests check
        // with size() 0.
        for (JsonElement e : Tela.servidor.estado.getAsJsonArray(colecao)) {
            if (e.getAsJsonObject().get("id_orcamento").getAsInt() == id) {
                achados.add(e);
            }
        }
        return achados;
    }

    private static String status(int id) {
        // Status is compared as a string, e.g. "1" while a card is still declined and "2" once the
        // order is included.
        return registro("orcamentos", id).get("status").getAsString();
    }

    /** The budget's payments as "situacao valor;" e.g. "recebido 2251.50;". */
    private static String pagamentos(int id) {
        StringBuilder s = new StringBuilder();
        for (JsonElement e : doOrcamento("pagamentos", id)) {
            // Locale.US keeps a dot and two decimals whatever the default locale, so 2251.5 reads
            // "2251.50". Entries follow array order, and a budget with no payments gives "".
            s.append(String.format(java.util.Locale.US, "%s %.2f;", e.getAsJsonObject().get("situacao").getAsString(),
                    e.getAsJsonObject().get("valor").getAsDouble()));
        }
        return s.toString();
    }

    /** Waits for a dialog's message, checks it and taps its button. */
    private static void fecha(String mensagem) {
        // The message is asserted before the click, so an unexpected dialog fails here instead of
        // being dismissed. Idling afterwards runs whatever the button posts, such as the next
        // dialog or an activity start, before the caller goes on.
        assertEquals(mensagem, Tela.mensagem());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String erro(Activity tela, int id) {
        CharSequence erro = ((TextView) tela.findViewById(id)).getError();
        // Returns null when the view carries no error, so a test can tell a valid field from one
        // with a message.
        return erro == null ? null : erro.toString();
    }

    private static Intent agendaDoOrcamento(String meio, String forma, int parcelas) {
        // These extras stand for what the flow hands to the agenda, card and record screens: 3
        // service days, 2000 to pay, client 6001, and a varying meio, forma and parcel count. The
        // card screen divides the 2000 by the parcels, e.g. 2 parcels show 1000.
        return new Intent().putExtra("modoSelecaoDataAtualFutura", true).putExtra("diasServico", 3)
                .putExtra("valorPagamento", 2000f).putExtra("tipoPagamento", forma)
                .putExtra("tipoMeioPagamento", meio).putExtra("parcelas", parcelas).putExtra("id_cliente", 6001);
    }

    /** The first day from today + dias that is not a Sunday, at midnight. */
    private static Date diaUtil(int dias) {
        Calendar c = Calendar.getInstance();
        // Zeroing the time gives midnight, so two calls made on the same day return equal dates.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return diaUtil(c.getTime(), dias);
    }

    private static Date diaUtil(Date base, int dias) {
        Calendar c = Calendar.getInstance();
        c.setTime(base);
        c.add(Calendar.DAY_OF_MONTH, dias);
        // Only Sundays are skipped, one day at a time. Example: if base plus dias lands on a
        // Sunday, the Monday after it is returned; a Saturday is kept.
        while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTime();
    }

    private static String dia(Date data) {
        // Used to compare dates by calendar day while ignoring the time, and as the text the
        // agenda extras carry.
        return new SimpleDateFormat("dd/MM/yyyy").format(data);
    }

    /** The grid cell of the day, or -1 when the month shown doesn't reach it. */
    private static int posicao(Date data) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // recua is the distance from Sunday to the weekday of the 1st. If the 1st is a Wednesday
        // (DAY_OF_WEEK 4), recua is 3 and c steps back to the Sunday before. A 1st on a Sunday
        // gives 0 and is pushed back a full week instead, so the grid row always starts before the
        // month.
        int recua = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -(recua == 0 ? 7 : recua));
        // Cell 7 holds that Sunday, so cells 0 to 6 never match, and the loop covers 42
        // consecutive days, six weeks. With the 1st on a Wednesday it sits at cell 10; with the
        // 1st on a Sunday, at cell 14. The month is the current one from Calendar.getInstance, so
        // a later date beyond those 42 days gives -1.
        for (int posicao = 7; posicao < 49; posicao++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            if (dia(c.getTime()).equals(dia(data))) {
                return posicao;
            }
        }
        return -1;
    }

    /** Taps the day in the month grid, whose cells run on from the Sunday before the 1st (a full week if the 1st is one). */
    private static void tocaDia(AgendaCalendarioActivity agenda, Date data) {
        GridView grade = agenda.findViewById(R.id.calendario);
        Tela.espera(() -> grade.getAdapter() != null);
        // Fails with the day in the message rather than clicking cell -1; the test treats the
        // shown month as the current one.
        assertTrue("o mês mostrado não tem " + dia(data), posicao(data) > 0);
        // Only the position matters to the click, so no view is passed.
        grade.performItemClick(null, posicao(data), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The background colour resource of the day's cell: start, continuation, blocked or none (branco). */
    private static int marca(AgendaCalendarioActivity agenda, Date data) {
        GridView grade = agenda.findViewById(R.id.calendario);
        // Builds a fresh cell view from the adapter and reads its background, which must be a
        // ColorDrawable or the cast fails.
        int cor = ((android.graphics.drawable.ColorDrawable) grade.getAdapter().getView(posicao(data), null, grade)
                .getBackground()).getColor();
        // The three colours are compared in this order, and the first resource whose colour equals
        // the cell's is returned.
        for (int id : new int[]{R.color.calendario_fundo_inicio, R.color.calendario_fundo_continuacao,
                R.color.calendario_fundo_bloqueado_franquado}) {
            if (agenda.getResources().getColor(id) == cor) {
                return id;
            }
        }
        // Any colour matching none of the three, white or not, is reported as branco.
        return R.color.branco;
    }

    /** Home → "Orçamento" → the saved budget → confirmation, with the payment chosen in its spinners. */
    private static OrcamentoConfirmacaoActivity confirmacao(int meio, int forma) {
        InicioActivity inicio = entra();
        Tela.toca(inicio, "Orçamento");
        OrcamentoEscolhaActivity escolha = Tela.proxima(inicio, OrcamentoEscolhaActivity.class);
        ListView lista = escolha.findViewById(R.id.listview_orcamentos);
        // Waits until exactly one budget is listed, then opens it as item 0.
        Tela.espera(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 1);
        shadowOf(lista).performItemClick(0);
        OrcamentoConfirmacaoActivity confirmacao = Tela.proxima(escolha, OrcamentoConfirmacaoActivity.class);
        return pagamento(confirmacao, meio, forma);
    }

    private static OrcamentoConfirmacaoActivity pagamento(OrcamentoConfirmacaoActivity confirmacao, int meio, int forma) {
        // The terms checkbox appearing marks the confirmation screen as loaded. Spinner indices
        // map as the tests assert: meio 0 is the online card, 1 Dinheiro and 2 the card machine;
        // forma 0 AVista, 1 ComEntrada and 2 Parcelado in 2.
        Tela.espera(() -> confirmacao.findViewById(R.id.concorda_termos_uso) != null);
        ((Spinner) confirmacao.findViewById(R.id.sp_meios_pagamento)).setSelection(meio);
        ((Spinner) confirmacao.findViewById(R.id.sp_formas_pagamento)).setSelection(forma);
        ((CheckBox) confirmacao.findViewById(R.id.concorda_termos_uso)).setChecked(true);
        // Idling lets the spinner and checkbox listeners run before the caller taps confirm.
        shadowOf(Looper.getMainLooper()).idle();
        return confirmacao;
    }

    private static void aprova(OrcamentoConfirmacaoActivity confirmacao) {
        Tela.toca(confirmacao, R.id.botao_confirmar);
        android.widget.Button aprovar = ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE);
        // Checks that the dialog is the approval prompt before confirming. What the screen does
        // next, whether a record screen, a card screen or more dialogs, is left to the caller.
        assertEquals("Aprovar Orçamento", aprovar.getText().toString());
        aprovar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the loaded client record and picks the first working day after tomorrow at 09:00. */
    private static Activity agenda(OrcamentoCadastroCompletoActivity cadastro, Class<? extends Activity> proxima) {
        TextView cpf = cadastro.findViewById(R.id.cpf);
        // Waits until the loaded CPF shows; a tap made earlier would submit an empty form and get
        // "O campo CPF é obrigatório".
        Tela.espera(() -> cpf.getText().length() > 0);
        Tela.toca(cadastro, R.id.botao_confirmar);
        AgendaCalendarioActivity agenda = Tela.proxima(cadastro, AgendaCalendarioActivity.class);
        tocaDia(agenda, diaUtil(2));
        // Waits for the start colour so the day is registered before the time is picked. Spinner
        // position 2 is 09:00, and without a time the screen answers "Por favor, escolha o melhor
        // horário."
        Tela.espera(() -> marca(agenda, diaUtil(2)) == R.color.calendario_fundo_inicio);
        ((Spinner) agenda.findViewById(R.id.spinner_horarios)).setSelection(2);
        // The screen that opens depends on the payment. In these tests cash and the card machine
        // go to finalization, and the online card goes to card entry, which the proxima argument
        // must match.
        Tela.toca(agenda, R.id.botao_criar_evento);
        return Tela.proxima(agenda, proxima);
    }

    private static OrcamentoFinalizarActivity finaliza(OrcamentoFinalizarActivity finalizar) {
        Tela.espera(() -> {
            java.util.ArrayList<View> achados = new java.util.ArrayList<>();
            // Searches the whole window for the client's name, which shows the finalization data
            // has loaded.
            finalizar.getWindow().getDecorView().findViewsWithText(achados, "MARINA COSTA", View.FIND_VIEWS_WITH_TEXT);
            return !achados.isEmpty();
        });
        Tela.toca(finalizar, R.id.botao_finalizar);
        // The first tap, made without the confirmation checkbox, must be refused. The outcome of
        // the second tap is read by the caller's own fecha.
        fecha("É necessário marcar que confirma as informações");
        ((CheckBox) finalizar.findViewById(R.id.check_confirma_informacoes)).setChecked(true);
        Tela.toca(finalizar, R.id.botao_finalizar);
        return finalizar;
    }

    private static OrcamentoChecklistActivity checklist(int id) {
        OrcamentoChecklistActivity checklist = abre(OrcamentoChecklistActivity.class,
                new Intent().putExtra("id_orcamento", id));
        // The detail panel being shown means the budget loaded into the checklist.
        Tela.espera(() -> checklist.findViewById(R.id.painel_detalhe_orcamento).isShown());
        return checklist;
    }

    /** Picks an option of the checklist's "O que deseja fazer ?" and closes the description popup it opens. */
    private static void opcao(OrcamentoChecklistActivity checklist, int opcao) {
        Tela.toca(checklist, R.id.botao_confirmar);
        // Options are picked by list index. As the tests show, 0 registers the checklist, 1 redoes
        // this budget, 2 starts a new one and 3 cancels.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(opcao);
        shadowOf(Looper.getMainLooper()).idle();
        // The description popup is a support DialogFragment tagged "dialog". The text typed here
        // is what option 3 stores as motivo_cancelamento.
        Dialog popup = ((android.support.v4.app.DialogFragment) checklist.getSupportFragmentManager()
                .findFragmentByTag("dialog")).getDialog();
        ((TextView) popup.findViewById(R.id.edit_text)).setText("Cliente desistiu da obra");
        popup.findViewById(R.id.botao_fechar).performClick();
        // Idling makes the close, and any activity or dialog it starts, visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OrcamentoConfirmacaoActivity refaz(int id) {
        entra();
        OrcamentoChecklistActivity checklist = checklist(id);
        // Option 1 opens budget editing carrying this budget's id.
        opcao(checklist, 1);
        OrcamentoPrincipalActivity principal = Tela.proxima(checklist, OrcamentoPrincipalActivity.class);
        // Waits for more than four fragments before confirming, so the edit screen is loaded. The
        // returned confirmation is then given a payment by pagamento().
        Tela.espera(() -> principal.getSupportFragmentManager().getFragments().size() > 4);
        Tela.toca(principal, R.id.botao_confirmar);
        return Tela.proxima(principal, OrcamentoConfirmacaoActivity.class);
    }

    // ---- Approve and complete the client's record ----

    @Test
    public void aprovarOrcamentoCompletaOCadastroEAbreAAgenda() {
        // meio 1 and forma 0 give the "Dinheiro AVista" checked below.
        OrcamentoConfirmacaoActivity confirmacao = confirmacao(1, 0);
        aprova(confirmacao);
        OrcamentoCadastroCompletoActivity cadastro = Tela.proxima(confirmacao, OrcamentoCadastroCompletoActivity.class);
        TextView cpf = cadastro.findViewById(R.id.cpf);
        Tela.espera(() -> cpf.getText().length() > 0);
        // Only digits are typed; the stored celular comes back formatted as "(11)91234-5678".
        Tela.digita(cadastro, R.id.celular, "11912345678");
        Tela.toca(cadastro, R.id.botao_confirmar);

        Intent agenda = Tela.proxima(cadastro, AgendaCalendarioActivity.class).getIntent();
        assertTrue(agenda.getBooleanExtra("modoSelecaoDataAtualFutura", false));
        // The float extra prints as 2370.0, the total that the payments in later tests are derived
        // from.
        assertEquals("2370.0 3 Dinheiro AVista", agenda.getFloatExtra("valorPagamento", 0) + " "
                + agenda.getIntExtra("diasServico", 0) + " " + agenda.getStringExtra("tipoMeioPagamento") + " "
                + agenda.getStringExtra("tipoPagamento"));
        assertEquals("(11)91234-5678", registro("clientes", 6001).get("celular").getAsString());
    }

    @Test
    public void cadastroCompletoRecusaCelularECpfInvalidos() {
        entra();
        OrcamentoCadastroCompletoActivity cadastro = abre(OrcamentoCadastroCompletoActivity.class,
                agendaDoOrcamento("Dinheiro", "AVista", 1));
        TextView cpf = cadastro.findViewById(R.id.cpf);
        Tela.espera(() -> cpf.getText().length() > 0);
        assertEquals("111.444.777-35", cpf.getText().toString());
        assertEquals("(11)98765-4321", Tela.texto(cadastro, R.id.celular));

        // This number is refused with the celular message, and no screen opens.
        Tela.digita(cadastro, R.id.celular, "11123456789");
        Tela.toca(cadastro, R.id.botao_confirmar);
        fecha("Celular digitado incorretamente");
        // With the celular cleared, the next two refusals both concern the CPF.
        Tela.digita(cadastro, R.id.celular, "");
        // Differs from the loaded valid CPF only in the last digit.
        cpf.setText("11144477736");
        Tela.toca(cadastro, R.id.botao_confirmar);
        fecha("CPF incorreto");
        cpf.setText("");
        Tela.toca(cadastro, R.id.botao_confirmar);
        fecha("O campo CPF é obrigatório");
        // No activity started and the stored CPF is unchanged, so none of the three refused
        // submissions saved the record.
        assertNull(shadowOf(cadastro).getNextStartedActivity());
        assertEquals("111.444.777-35", registro("clientes", 6001).get("cpf").getAsString());
    }

    // ---- Choose the start date and time ----

    @Test
    public void agendaRecusaDiaPassadoOuOcupadoEPedeOHorarioAntesDeMarcarOsDiasDoServico() {
        entra();
        // inicio is the first working day after today and ocupado the first after today plus 2.
        // The agenda entry added on ocupado is what the screen must report as unavailable.
        Date ocupado = diaUtil(2), inicio = diaUtil(1);
        Tela.servidor.estado.getAsJsonArray("agenda").add(new com.google.gson.JsonParser().parse(String.format("{\"id\": 6999, "
                + "\"id_franquia\": 6000, \"id_orcamento\": 0, \"data_agenda\": \"%sT00:00:00\", \"tipo\": 2}",
                new SimpleDateFormat("yyyy-MM-dd").format(ocupado))));
        AgendaCalendarioActivity agenda = abre(AgendaCalendarioActivity.class, agendaDoOrcamento("Dinheiro", "AVista", 1));
        Tela.toca(agenda, R.id.botao_criar_evento);
        fecha("Selecione a data do início do serviço");
        GridView grade = agenda.findViewById(R.id.calendario);
        Tela.espera(() -> grade.getAdapter() != null);
        // In the grid layout posicao() assumes, cell 7 is the Sunday before the current month's
        // 1st, so it is always before today.
        grade.performItemClick(null, 7, 0);
        fecha("Data não pode ser anterior a data atual");
        tocaDia(agenda, ocupado);
        fecha("Data não está disponível");

        tocaDia(agenda, inicio);
        Tela.espera(() -> marca(agenda, inicio) == R.color.calendario_fundo_inicio);
        Tela.toca(agenda, R.id.botao_criar_evento);
        // Even with the start day marked, creating the event without a time is refused and nothing
        // opens.
        fecha("Por favor, escolha o melhor horário.");
        assertNull(shadowOf(agenda).getNextStartedActivity());
        ((Spinner) agenda.findViewById(R.id.spinner_horarios)).setSelection(2);
        Tela.toca(agenda, R.id.botao_criar_evento);

        Intent intent = shadowOf(agenda).getNextStartedActivity();
        assertEquals(OrcamentoFinalizarActivity.class.getName(), intent.getComponent().getClassName());
        // data_inicial uses the same dd/MM/yyyy text that dia() produces.
        assertEquals(dia(inicio), intent.getStringExtra("data_inicial"));
        assertEquals("09:00", intent.getStringExtra("horario_inicio"));
        Date fim = inicio;
        // Walks from inicio one working day at a time and counts each day reached unless it is
        // ocupado, until three service days are counted. Example: inicio Monday and ocupado
        // Tuesday means Tuesday is skipped, Wednesday and Thursday are counted, and fim is
        // Thursday.
        for (int dias = 1; dias < 3; dias += dia(fim).equals(dia(ocupado)) ? 0 : 1) {
            fim = diaUtil(fim, 1);
        }
        assertEquals(dia(fim), intent.getStringExtra("data_final"));
        // The last day can fall outside the 42 cells shown, so its colour is only checked when it
        // is in the grid.
        if (posicao(fim) > 0) {
            assertEquals(R.color.calendario_fundo_continuacao, marca(agenda, fim));
        }
    }

    // ---- Enter card data: its checks and the amount by payment form ----

    @Test
    public void cartaoRecusaCamposVaziosOuMalFormadosEMostraOValorDeCadaForma() {
        entra();
        OrcamentoPagamentoCartaoActivity cartao = abre(OrcamentoPagamentoCartaoActivity.class,
                agendaDoOrcamento("CartaoCredito", "Parcelado", 2));
        // 2 parcels of the 2000 give 1000 each.
        assertEquals("Parcelado em 2x", Tela.texto(cartao, R.id.descricao_forma_pagamento));
        assertEquals(Valor.floatParaMoedaString(1000f), Tela.texto(cartao, R.id.literal_valor_pagamento));

        Tela.toca(cartao, R.id.botao_confirmar);
        // An empty submission puts the same error on all four fields.
        for (int id : new int[]{R.id.text_nome_cliente, R.id.text_numero_cartao, R.id.text_validade, R.id.text_cvv}) {
            assertEquals("Campo não pode ser vazio", erro(cartao, id));
        }
        Tela.campo(cartao, "Nome impresso no cartão").setText("MARINA COSTA");
        // Each value is malformed: 15 digits, a one-digit month in "7/29" and a two-digit CVV.
        // Each gets its own format message.
        Tela.campo(cartao, "Número do cartão").setText("411111111111111");
        Tela.campo(cartao, "Validade (mm/aa)").setText("7/29");
        Tela.campo(cartao, "CVV").setText("12");
        Tela.toca(cartao, R.id.botao_confirmar);
        assertEquals("Campo deve conter 16 números", erro(cartao, R.id.text_numero_cartao));
        assertEquals("Formato deve ser mm/aa", erro(cartao, R.id.text_validade));
        assertEquals("Campo deve conter 3 números", erro(cartao, R.id.text_cvv));
        assertNull(shadowOf(cartao).getNextStartedActivity());

        cartao = abre(OrcamentoPagamentoCartaoActivity.class, agendaDoOrcamento("CartaoCredito", "Parcelado", 3));
        assertEquals("Parcelado em 3x", Tela.texto(cartao, R.id.descricao_forma_pagamento));
        // 2000f / 3 is computed the same way, so the formatted text matches the screen's rounding.
        assertEquals(Valor.floatParaMoedaString(2000f / 3), Tela.texto(cartao, R.id.literal_valor_pagamento));
        Tela.campo(cartao, "Nome impresso no cartão").setText("MARINA COSTA");
        Tela.campo(cartao, "Número do cartão").setText("4111111111111111");
        Tela.campo(cartao, "Validade (mm/aa)").setText("07/29");
        Tela.campo(cartao, "CVV").setText("123");
        Tela.toca(cartao, R.id.botao_confirmar);
        // Finalization shows the parcel value in the view next to its label, the second child of
        // the label's parent.
        View rotulo = Tela.comTexto(Tela.proxima(cartao, OrcamentoFinalizarActivity.class).getWindow().getDecorView(),
                "Valor da parcela");
        assertEquals(Valor.floatParaMoedaString(2000f / 3),
                ((TextView) ((ViewGroup) rotulo.getParent()).getChildAt(1)).getText().toString());
        cartao = abre(OrcamentoPagamentoCartaoActivity.class, agendaDoOrcamento("CartaoCredito", "ComEntrada", 1));
        // ComEntrada shows 300 of the 2000, that is 15%.
        assertEquals(Valor.floatParaMoedaString(300f), Tela.texto(cartao, R.id.literal_valor_pagamento));
    }

    // ---- Finalize: save, book the agenda, pay ----

    @Test
    public void emDinheiroOOrcamentoViraPedidoPagoEAbreOHistorico() {
        OrcamentoConfirmacaoActivity confirmacao = confirmacao(1, 0);
        aprova(confirmacao);
        OrcamentoFinalizarActivity finalizar = finaliza((OrcamentoFinalizarActivity) agenda(
                Tela.proxima(confirmacao, OrcamentoCadastroCompletoActivity.class), OrcamentoFinalizarActivity.class));
        // The budget id appears zero-padded to six digits in the message.
        fecha("Pedido #006001 incluído");
        Intent intent = shadowOf(finalizar).getNextStartedActivity();
        assertEquals(HistoricoListaOrcamentosActivity.class.getName(), intent.getComponent().getClassName());

        assertEquals("2", status(6001));
        assertEquals("Dinheiro", registro("orcamentos", 6001).get("meio_de_pagamento").getAsString());
        // One agenda entry for each of the 3 service days.
        assertEquals(3, doOrcamento("agenda", 6001).size());
        // 2251.50 is 95% of the 2370 total asserted in the first test.
        assertEquals("recebido 2251.50;", pagamentos(6001));
    }

    @Test
    public void cartaoRecusadoNaoPagaNemAgendaDuasVezesEAprovadoIncluiOPedido() {
        // meio 0 takes the online card path, so the agenda hands over to card entry before
        // finalization.
        OrcamentoConfirmacaoActivity confirmacao = confirmacao(0, 0);
        aprova(confirmacao);
        OrcamentoPagamentoCartaoActivity cartao = (OrcamentoPagamentoCartaoActivity) agenda(
                Tela.proxima(confirmacao, OrcamentoCadastroCompletoActivity.class), OrcamentoPagamentoCartaoActivity.class);
        Tela.campo(cartao, "Nome impresso no cartão").setText("MARINA COSTA");
        Tela.campo(cartao, "Número do cartão").setText("4111111111111111");
        Tela.campo(cartao, "Validade (mm/aa)").setText("07/29");
        Tela.campo(cartao, "CVV").setText("123");
        Tela.toca(cartao, R.id.botao_confirmar);
        OrcamentoFinalizarActivity finalizar = finaliza(Tela.proxima(cartao, OrcamentoFinalizarActivity.class));

        // finaliza already made the first declined tap, so this loop and the fecha after it close
        // three declines. After each one, the status stays "1" and no payment exists.
        for (int tentativa = 0; tentativa < 2; tentativa++) {
            fecha("Pagamento não aprovado");
            assertEquals("1", status(6001));
            assertEquals("", pagamentos(6001));
            Tela.toca(finalizar, R.id.botao_finalizar);
        }
        fecha("Pagamento não aprovado");
        // ServidorBackend.gatewayAprova is a static flag; it is set to true only before the fourth
        // tap.
        ServidorBackend.gatewayAprova = true;
        Tela.toca(finalizar, R.id.botao_finalizar);
        fecha("Pedido #006001 incluído");
        assertEquals("2", status(6001));
        // Still three agenda entries after four tries, so the declined attempts added no bookings.
        assertEquals(3, doOrcamento("agenda", 6001).size());
        assertEquals("recebido 2251.50;", pagamentos(6001));
    }

    @Test
    public void maquinaComEntradaRegistraAEntradaEOResidualAReceber() {
        // meio 2 and forma 1 give the card machine with a down payment.
        OrcamentoConfirmacaoActivity confirmacao = confirmacao(2, 1);
        aprova(confirmacao);
        finaliza((OrcamentoFinalizarActivity) agenda(
                Tela.proxima(confirmacao, OrcamentoCadastroCompletoActivity.class), OrcamentoFinalizarActivity.class));
        fecha("Pedido #006001 incluído");
        JsonObject orcamento = registro("orcamentos", 6001);
        assertEquals("CartaoCreditoMaquina ComEntrada", orcamento.get("meio_de_pagamento").getAsString() + " "
                + orcamento.get("forma_de_pagamento").getAsString());
        // The two payments sum to 2370; 355.50 is 15% of it, the same share as the 300 of 2000 on
        // the card screen for ComEntrada.
        assertEquals("recebido 355.50;receber 2014.50;", pagamentos(6001));
    }

    // ---- Redo a budget (from the checklist) ----

    @Test
    public void refazerOrcamentoMaisBaratoGeraONovoSemCobrar() {
        // Budget 6002 is redone and paid by card à vista. The label text is stripped through ": "
        // to leave only the amount already paid.
        OrcamentoConfirmacaoActivity confirmacao = pagamento(refaz(6002), 0, 0);
        assertEquals(Valor.floatParaMoedaString(1900f), Tela.texto(confirmacao, R.id.texto_item_valor_ja_pago).replaceAll(".*: ", ""));
        aprova(confirmacao);
        // The difference is negative: 1603.6 - 1900 = -296.4, formatted by the same helper.
        fecha(String.format("O novo orçamento tem valor menor que o anterior. A diferença (%s) deverá ser estornada "
                + "pelo sistema administrativo", Valor.floatParaMoedaString(1603.6f - 1900f)));
        fecha("Novo orçamento gerado");
        assertEquals(OrcamentoEscolhaActivity.class.getName(),
                shadowOf(confirmacao).getNextStartedActivity().getComponent().getClassName());

        // The id of the new budget is read from the old record.
        int novo = registro("orcamentos", 6002).get("id_orcamento_refeito").getAsInt();
        // Status "6" for the replaced budget and "2" for the new one.
        assertEquals("6 2", status(6002) + " " + status(novo));
        assertEquals(0, doOrcamento("agenda", 6002).size());
        assertEquals(3, doOrcamento("agenda", novo).size());
        // The agenda moved to the new budget, and the 1900 already paid is recorded there as
        // received, with no new charge.
        assertEquals("recebido 1900.00;", pagamentos(novo));
    }

    @Test
    public void refazerOrcamentoMaisCaroCobraSoADiferenca() {
        // Forma 2 with the online card gives Parcelado in 2, as asserted below.
        OrcamentoConfirmacaoActivity confirmacao = pagamento(refaz(6003), 0, 2);
        aprova(confirmacao);
        Intent intent = shadowOf(confirmacao).getNextStartedActivity();
        assertEquals(OrcamentoPagamentoCartaoActivity.class.getName(), intent.getComponent().getClassName());
        // Only the difference is charged: 681.6 - 475 = 206.6, within a cent.
        assertEquals(681.6f - 475f, intent.getFloatExtra("valorPagamento", 0), 0.01);
        assertEquals("Parcelado", intent.getStringExtra("tipoPagamento"));
        assertEquals(2, intent.getIntExtra("parcelas", 0));
        assertEquals(6003, intent.getIntExtra("id_orcamento_inicial", 0));
        // in cash the difference goes on to the client's record and the agenda, not to the card
        ((Spinner) confirmacao.findViewById(R.id.sp_meios_pagamento)).setSelection(1);
        // Approving again on the same screen, now in cash, leads to the client record instead.
        aprova(confirmacao);
        intent = shadowOf(confirmacao).getNextStartedActivity();
        assertEquals(OrcamentoCadastroCompletoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Dinheiro", intent.getStringExtra("tipoMeioPagamento"));
    }

    // ---- Choose the payment type (nothing opens it: started by its intent), then enter card data ----

    @Test
    public void escolherAFormaEDigitarOCartaoSegueParaAFinalizacao() {
        entra();
        OrcamentoPagamentoSelecaoActivity selecao = abre(OrcamentoPagamentoSelecaoActivity.class,
                new Intent().putExtra("valorPagamento", 2000f).putExtra("diasServico", 3).putExtra("id_orcamento", 6001));
        assertEquals(Valor.floatParaMoedaString(2000f), Tela.texto(selecao, R.id.literal_valor_pagamento));
        Tela.toca(selecao, R.id.botao_confirmar);
        fecha("Selecione uma forma de pagamento");
        assertNull(shadowOf(selecao).getNextStartedActivity());
        // Tapping à vista after parcelado unchecks parcelado, so only one option stays chosen.
        Tela.toca(selecao, R.id.checkbox_opcao_pagamento_parcelado);
        Tela.toca(selecao, R.id.checkbox_opcao_pagamento_a_vista);
        assertFalse(((CheckBox) selecao.findViewById(R.id.checkbox_opcao_pagamento_parcelado)).isChecked());
        Tela.toca(selecao, R.id.botao_confirmar);

        OrcamentoPagamentoCartaoActivity cartao = Tela.proxima(selecao, OrcamentoPagamentoCartaoActivity.class);
        assertEquals("À vista, com 5% de desconto", Tela.texto(cartao, R.id.descricao_forma_pagamento));
        // 5% off 2000 gives 1900.
        assertEquals(Valor.floatParaMoedaString(1900f), Tela.texto(cartao, R.id.literal_valor_pagamento));
        Tela.campo(cartao, "Nome impresso no cartão").setText("marina costa");
        Tela.campo(cartao, "Número do cartão").setText("4111111111111111");
        Tela.campo(cartao, "Validade (mm/aa)").setText("0729");
        Tela.campo(cartao, "CVV").setText("123");
        Tela.toca(cartao, R.id.botao_confirmar);
        Intent intent = shadowOf(cartao).getNextStartedActivity();
        assertEquals(OrcamentoFinalizarActivity.class.getName(), intent.getComponent().getClassName());
        // The lowercase name is sent in capitals, and "0729" is split into month 07 and the
        // four-digit year 2029.
        assertEquals("4111111111111111 MARINA COSTA 07 2029 SGL", String.join(" ", intent.getStringExtra("cartao"),
                intent.getStringExtra("nome"), intent.getStringExtra("mes"), intent.getStringExtra("ano"),
                intent.getStringExtra("tipo_pagamento")));
        assertEquals(6001, intent.getIntExtra("id_orcamento", -1));
    }

    // ---- Run the pre-service checklist ----

    @Test
    public void checklistAprovadoVaiParaOPedido() {
        InicioActivity inicio = entra();
        Tela.toca(inicio, "Histórico");
        HistoricoListaOrcamentosActivity historico = Tela.proxima(inicio, HistoricoListaOrcamentosActivity.class);
        ListView lista = historico.findViewById(R.id.listview_orcamentos);
        // Three budgets are listed; item 1 is budget 6002, as the title confirms.
        Tela.espera(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 3);
        shadowOf(lista).performItemClick(1);
        OrcamentoChecklistActivity checklist = Tela.proxima(historico, OrcamentoChecklistActivity.class);
        Tela.espera(() -> checklist.findViewById(R.id.painel_detalhe_orcamento).isShown());
        assertEquals("Checklist #006002", checklist.getTitle().toString());

        View linha = Tela.comTexto(checklist.getWindow().getDecorView(), "Sala");
        // Climbs the parents from the "Sala" label to its TableRow, so the botao_reprovar that is
        // clicked is the one in that row.
        while (!(linha instanceof TableRow)) {
            linha = (View) linha.getParent();
        }
        linha.findViewById(R.id.botao_reprovar).performClick();
        Tela.toca(checklist, R.id.botao_confirmar);
        // Option 0 registers the checklist.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        fecha("Checklist registrado. Bom trabalho!");

        PedidoPrincipalActivity pedido = Tela.proxima(checklist, PedidoPrincipalActivity.class);
        Tela.espera(() -> pedido.findViewById(R.id.layout_painel_cliente).isShown());
        assertEquals(6002, pedido.getIntent().getIntExtra("id_orcamento", 0));
        assertEquals("3", status(6002));
        JsonObject checado = registro("orcamentos", 6002).getAsJsonObject("checklist");
        JsonObject sala = checado.getAsJsonArray("orcamento_item").get(0).getAsJsonObject();
        // Item 6103, the room that was rejected, is stored with answer false.
        assertEquals("6103 false true", sala.get("id_orcamento_item").getAsInt() + " " + sala.get("resposta").getAsString()
                + " " + checado.get("pergunta_1").getAsString());
    }

    @Test
    public void girarOChecklistRefazATela() {
        entra();
        // A controller is built here instead of using abre(), so the test can call recreate().
        ActivityController<OrcamentoChecklistActivity> tela = Robolectric.buildActivity(OrcamentoChecklistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrcamentoChecklistActivity.class).putExtra("id_orcamento", 6002)).setup();
        Tela.espera(() -> tela.get().findViewById(R.id.painel_detalhe_orcamento).isShown());
        Tela.toca(tela.get(), R.id.botao_confirmar);
        // Option 3 opens the description popup.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() simulates a configuration change such as a rotation; afterwards no fragment
        // tagged "dialog" remains.
        tela.recreate();
        Tela.espera(() -> tela.get().findViewById(R.id.painel_detalhe_orcamento).isShown());
        assertNull(tela.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void checklistCriaNovoOrcamentoRefazOAtualOuReprova() {
        entra();
        OrcamentoChecklistActivity checklist = checklist(6002);
        // Options 2 and 1 each open budget editing for client 6001. Only option 1 passes this
        // budget's id, while option 2 leaves the default -1.
        for (int opcao : new int[]{2, 1}) {
            opcao(checklist, opcao);
            Intent intent = shadowOf(checklist).getNextStartedActivity();
            assertEquals(OrcamentoPrincipalActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(6001, intent.getIntExtra("id_cliente", 0));
            assertEquals(opcao == 1 ? 6002 : -1, intent.getIntExtra("id_orcamento", -1));
        }
        // Option 3 cancels the order, using the popup text as the reason.
        opcao(checklist, 3);
        fecha("Pedido #006002 cancelado.");
        assertTrue(checklist.isFinishing());
        assertEquals("5 Cliente desistiu da obra", status(6002) + " "
                + registro("orcamentos", 6002).get("motivo_cancelamento").getAsString());
        // Cancelling leaves the budget with no agenda entries.
        assertEquals(0, doOrcamento("agenda", 6002).size());
    }
}
