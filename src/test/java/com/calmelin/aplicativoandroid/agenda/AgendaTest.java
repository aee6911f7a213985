/*
 * Drives the agenda screens under Robolectric. Tela.novoServidor runs before each test; each test
 * then signs in, opens the agenda and picks a period, and checks the month calendar, the list of a
 * tapped day and where tapping an event or the blocking form leads. Helpers chain the navigation
 * (agenda, then marco2025). They wait for the "processando" fragment to go before reading a
 * screen. They read the grid and the day list by asking each adapter for a fresh view. Grid cells
 * are found by arithmetic on the calendar layout, so a cell's position depends on the weekday of
 * the shown month's first day. Every tap is followed by idling the main looper, so that posted
 * work runs before the assertions.
 */
package com.calmelin.aplicativoandroid.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaCalendarioActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaEventoActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaSelecaoMesesAnterioresActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaSelecaoTempoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoChecklistActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The agenda of the seeded franchise (stubs/backend/dados/agenda.json): in March 2025 order 3004 (finished)
 * works on the 5th and 6th, order 3003 (in execution) from the 11th to the 13th, the 18th is blocked and the
 * paid budget 3002 is scheduled for the 24th and 25th.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

    /**
     * Runs before every test, so each test starts from the seeded agenda described above and not
     * from changes made by an earlier test.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    private static AgendaSelecaoTempoActivity agenda() {
        // Signs in through the home screen; every path in this class starts here.
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Agenda / Check List");
        // Returns the period choice screen that the tap started, with its Hoje, Futuro and Passado
        // options.
        return Tela.proxima(inicio, AgendaSelecaoTempoActivity.class);
    }

    /** Waits until the screen's pending request has been answered. */
    private static <T extends AppCompatActivity> T carregada(T tela) {
        // Calls to the server show a fragment tagged "processando"; the screen counts as loaded
        // once no fragment with that tag is left, which holds at once if no call was made.
        Tela.espera(() -> tela.getSupportFragmentManager().findFragmentByTag("processando") == null);
        return tela;
    }

    /** Picks this date in the date picker dialog that is showing. */
    private static void escolheData(int ano, int mes, int dia) {
        // Assumes the newest dialog is a date picker and fails with a ClassCastException
        // otherwise.
        DatePickerDialog dialogo = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so Calendar.MARCH is 2.
        dialogo.updateDate(ano, mes, dia);
        // Confirming with the positive button is what hands the date to the screen; only updating
        // the picker does not.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted, such as starting the next activity, before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home → Agenda → Passado → the date picker, on a day of March 2025. */
    private static AgendaCalendarioActivity marco2025() {
        AgendaSelecaoTempoActivity tempo = agenda();
        Tela.toca(tempo, R.id.botao_passado);
        AgendaSelecaoMesesAnterioresActivity meses = Tela.proxima(tempo, AgendaSelecaoMesesAnterioresActivity.class);
        Tela.toca(meses, "Meses anteriores");
        // Any day of March would do, since the calendar opens on the chosen month.
        escolheData(2025, Calendar.MARCH, 1);
        // Waits for the month's agenda to load so the grid colours and lists are final.
        return carregada(Tela.proxima(meses, AgendaCalendarioActivity.class));
    }

    private static String mesAno(Calendar mes) {
        // Uses the JVM default locale, upper-cased, and is compared with activity titles. For
        // example, March 2025 gives the three-letter month name, a slash and 2025.
        return new SimpleDateFormat("MMM/yyyy").format(mes.getTime()).toUpperCase();
    }

    /** The grid cell of a day counted from the 1st of the shown month: a header row, then weeks from the Sunday before it. */
    private static int celula(int ano, int mes, int dia) {
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so it gives the weekday on which the
        // month's 1st falls.
        int semana = new GregorianCalendar(ano, mes, 1).get(Calendar.DAY_OF_WEEK);
        // Seven header cells come first, then blank cells up to the 1st, where a month starting on
        // Sunday gets a whole week of 7. Worked example: 1 March 2025 is a Saturday (7), so its
        // offset is 6 and the 11th is at cell 7 + 6 + 10 = 23.
        return 7 + (semana == Calendar.SUNDAY ? 7 : semana - 1) + dia - 1;
    }

    private static int marco(int dia) {
        // Cell of a day in the March 2025 grid, as the seeded agenda in the class comment uses
        // that month.
        return celula(2025, Calendar.MARCH, dia);
    }

    private static int fundo(AgendaCalendarioActivity calendario, int celula) {
        // The adapter's getView is called directly with a null convertView, so a fresh cell is
        // built even if the grid has not been laid out.
        GridView grade = calendario.findViewById(R.id.calendario);
        View dia = grade.getAdapter().getView(celula, null, grade);
        // Assumes the cell background is a plain ColorDrawable; any other drawable makes the cast
        // fail.
        return ((ColorDrawable) dia.getBackground()).getColor();
    }

    private static int cor(int id) {
        // Resolves a colour resource to its ARGB int, the same form fundo returns, so the two can
        // be compared directly.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** Taps the image button a person knows by its description. */
    private static void tocaBotao(Activity tela, String descricao) {
        ArrayList<View> achados = new ArrayList<>();
        // Searches content descriptions, not visible text, since image buttons carry no label.
        tela.getWindow().getDecorView().findViewsWithText(achados, descricao, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the first match; if nothing carries the description the call throws
        // IndexOutOfBoundsException.
        achados.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a day of the shown month and returns the events listed for it. */
    private static List<String> tocaDia(AgendaCalendarioActivity calendario, int celula) {
        GridView grade = calendario.findViewById(R.id.calendario);
        // Clicking by position with a null view runs the grid's item listener, which selects the
        // day and fills the day list.
        grade.performItemClick(null, celula, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return eventos(calendario);
    }

    /** The events listed under the calendar for the active day. */
    private static List<String> eventos(AgendaCalendarioActivity calendario) {
        ListView lista = calendario.findViewById(R.id.lista_itens_dia);
        List<String> eventos = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // Each row is expected to be a TextView; another row type would make the cast fail.
            eventos.add(((TextView) lista.getAdapter().getView(i, null, lista)).getText().toString());
        }
        return eventos;
    }

    private static void tocaEvento(AgendaCalendarioActivity calendario, int posicao) {
        // Clicking through the shadow goes to the list's item listener, which decides which
        // screen, if any, the event opens.
        shadowOf((ListView) calendario.findViewById(R.id.lista_itens_dia)).performItemClick(posicao);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that each period option opens the calendar on the right month and that the eight
     * past-month buttons label the eight months before the current one, oldest first.
     */
    @Test
    public void escolherOPeriodoAbreOMesDoCalendario() {
        AgendaSelecaoTempoActivity tempo = agenda();
        // The current month, shifted below to follow each option, so the test does not depend on
        // when it runs.
        Calendar mes = Calendar.getInstance();

        tocaBotao(tempo, "Hoje");
        AgendaCalendarioActivity calendario = carregada(Tela.proxima(tempo, AgendaCalendarioActivity.class));
        assertEquals(mesAno(mes), calendario.getTitle());
        // the stand-in moves order 7001's days so that today is its third
        assertEquals(List.of("Pedido #007001 - de 08:00 às 18:00"), eventos(calendario));

        // Futuro is expected to open the month after the current one.
        mes.add(Calendar.MONTH, 1);
        tocaBotao(tempo, "Futuro");
        assertEquals(mesAno(mes), carregada(Tela.proxima(tempo, AgendaCalendarioActivity.class)).getTitle());

        Tela.toca(tempo, R.id.botao_passado);
        AgendaSelecaoMesesAnterioresActivity meses = Tela.proxima(tempo, AgendaSelecaoMesesAnterioresActivity.class);
        // From next month, going back 9 reaches the month 8 before now. Worked example: if now is
        // June, mes becomes October of the year before, and the buttons read October through May.
        mes.add(Calendar.MONTH, -9);
        int[] botoes = {R.id.texto_botao_mes_anterior1, R.id.texto_botao_mes_anterior2, R.id.texto_botao_mes_anterior3,
                R.id.texto_botao_mes_anterior4, R.id.texto_botao_mes_anterior5, R.id.texto_botao_mes_anterior6,
                R.id.texto_botao_mes_anterior7, R.id.texto_botao_mes_anterior8};
        for (int botao : botoes) {
            // Month and year are split by a newline, unlike the title format in mesAno.
            assertEquals(new SimpleDateFormat("MMM'\n'yyyy").format(mes.getTime()).toUpperCase(), Tela.texto(meses, botao));
            mes.add(Calendar.MONTH, 1);
        }
        // The loop left mes on the current month, so going back 8 returns to the month of the
        // first button.
        mes.add(Calendar.MONTH, -8);
        Tela.toca(meses, R.id.texto_botao_mes_anterior1);
        assertEquals(mesAno(mes), carregada(Tela.proxima(meses, AgendaCalendarioActivity.class)).getTitle());
        // The eighth button is the month just before the current one, 7 after the first.
        mes.add(Calendar.MONTH, 7);
        Tela.toca(meses, R.id.texto_botao_mes_anterior8);
        assertEquals(mesAno(mes), carregada(Tela.proxima(meses, AgendaCalendarioActivity.class)).getTitle());

        Tela.toca(meses, "Meses anteriores");
        // The 20th is chosen, but the title check shows the calendar opens on the whole month
        // whatever the day.
        escolheData(2025, Calendar.MARCH, 20);
        AgendaCalendarioActivity marco = carregada(Tela.proxima(meses, AgendaCalendarioActivity.class));
        assertEquals(mesAno(new GregorianCalendar(2025, Calendar.MARCH, 1)), marco.getTitle());
    }

    /**
     * Checks the grid colours for a start day, a following day, a blocked day and a free day, and
     * checks the day list each of them gives.
     */
    @Test
    public void oMesMostraOsDiasDaAgendaEODiaTocadoListaSeusEventos() {
        AgendaCalendarioActivity calendario = marco2025();
        // The 11th is the first day of order 3003, so it uses the start colour; the 12th continues
        // it.
        assertEquals(cor(R.color.calendario_fundo_inicio), fundo(calendario, marco(11)));
        assertEquals(cor(R.color.calendario_fundo_continuacao), fundo(calendario, marco(12)));
        assertEquals(cor(R.color.calendario_fundo_bloqueado_franquado), fundo(calendario, marco(18)));
        assertEquals(cor(R.color.branco), fundo(calendario, marco(14)));

        assertEquals(List.of("Pedido #003003 - de 08:00 às 17:00"), tocaDia(calendario, marco(11)));
        assertEquals(List.of("Bloqueado pelo Franqueado"), tocaDia(calendario, marco(18)));
        // A day with nothing scheduled keeps the white background and lists no events.
        assertEquals(List.of(), tocaDia(calendario, marco(14)));
    }

    /**
     * Moves through the months with the menu items and checks the title and that other months are
     * loaded as well.
     */
    @Test
    public void oMenuPassaAoMesAnteriorEAoProximo() {
        AgendaCalendarioActivity calendario = marco2025();
        // the month buttons are icons, so the bar keeps room for the month
        ArrayList<View> textos = new ArrayList<>();
        calendario.getWindow().getDecorView().findViewsWithText(textos, "mês", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(List.of(), textos);
        shadowOf(calendario).clickMenuItem(R.id.seleciona_mes_proximo);
        // Changing the month starts a new load, so the wait comes before reading the title or the
        // grid.
        carregada(calendario);
        assertEquals(mesAno(new GregorianCalendar(2025, Calendar.APRIL, 1)), calendario.getTitle());
        // April 2025 also starts on a Tuesday as the 1st, and nothing is seeded there, so its 11th
        // is white.
        assertEquals(cor(R.color.branco), fundo(calendario, celula(2025, Calendar.APRIL, 11)));

        shadowOf(calendario).clickMenuItem(R.id.seleciona_mes_anterior);
        carregada(calendario);
        // Two steps back from April land on February; each step waits for its own load.
        shadowOf(calendario).clickMenuItem(R.id.seleciona_mes_anterior);
        carregada(calendario);
        assertEquals(mesAno(new GregorianCalendar(2025, Calendar.FEBRUARY, 1)), calendario.getTitle());
        // The February grid ends in the first week of March, which order 3004 starts on the 5th.
        assertEquals(cor(R.color.calendario_fundo_inicio), fundo(calendario, celula(2025, Calendar.FEBRUARY, 28 + 5)));
        // Tapping a day of the next month shown in the grid still lists that day's events.
        assertEquals(List.of("Pedido #003004 - de 08:00 às 17:00"), tocaDia(calendario, celula(2025, Calendar.FEBRUARY, 28 + 5)));
    }

    /**
     * A paid budget's event opens its checklist, and an order's event opens the order; the order's
     * duration counts its scheduled days, from the 11th to the 13th, 3 in all.
     */
    @Test
    public void tocarOEventoAbreOChecklistDoOrcamentoPagoOuOPedido() {
        AgendaCalendarioActivity calendario = marco2025();
        tocaDia(calendario, marco(24));
        tocaEvento(calendario, 0);
        OrcamentoChecklistActivity checklist = carregada(Tela.proxima(calendario, OrcamentoChecklistActivity.class));
        assertEquals("Checklist #003002", checklist.getTitle());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.painel_detalhe_orcamento).getVisibility());
        // Fails if no view on the checklist shows the client's name.
        Tela.comTexto(checklist.getWindow().getDecorView(), "CONSTRUTORA ALFA LTDA");

        tocaDia(calendario, marco(12));
        tocaEvento(calendario, 0);
        PedidoPrincipalActivity pedido = carregada(Tela.proxima(calendario, PedidoPrincipalActivity.class));
        assertEquals("Pedido #003003", pedido.getTitle());
        // The duration counts the order's days on the agenda, the 11th to the 13th, inclusive.
        assertEquals("Duração: 3 dia(s)", Tela.texto(pedido, R.id.texto_dias_servico));
        Tela.comTexto(pedido.getWindow().getDecorView(), "DANIEL ROCHA");
    }

    /**
     * Even a finished order opens the order screen, which then shows the finished message; a
     * blocked day opens nothing.
     */
    @Test
    public void pedidoFinalizadoAbreOPedidoEDiaBloqueadoNaoAbreNada() {
        AgendaCalendarioActivity calendario = marco2025();
        tocaDia(calendario, marco(6));
        tocaEvento(calendario, 0);
        PedidoPrincipalActivity pedido = carregada(Tela.proxima(calendario, PedidoPrincipalActivity.class));
        assertEquals("Pedido #003004", pedido.getTitle());
        assertEquals("Pedido finalizado", Tela.texto(pedido, R.id.mensagem_inativo));

        tocaDia(calendario, marco(18));
        tocaEvento(calendario, 0);
        // Waits for any load the tap started, so the null check below is not made before it would
        // have started a screen.
        carregada(calendario);
        assertNull(shadowOf(calendario).getNextStartedActivity());
    }

    /**
     * Blocks two days through the event form, then hands the form's result back to the calendar
     * and checks that it shows both days blocked.
     */
    @Test
    public void bloquearDiasOsMostraDeVoltaNoCalendario() {
        AgendaCalendarioActivity calendario = marco2025();
        Tela.toca(calendario, R.id.botao_criar_evento);
        AgendaEventoActivity evento = Tela.proxima(calendario, AgendaEventoActivity.class);
        // Keeps the intent started for a result, so the same request can be answered by
        // receiveResult below.
        Intent pedido = shadowOf(calendario).getNextStartedActivityForResult().intent;

        Tela.toca(evento, R.id.edit_data_inicial);
        // Start and end are chosen through the date pickers that open when the fields are tapped.
        escolheData(2025, Calendar.MARCH, 27);
        Tela.toca(evento, R.id.edit_data_final);
        escolheData(2025, Calendar.MARCH, 28);
        Tela.campo(evento, "Motivo").setText("Reforma do depósito");
        Tela.toca(evento, R.id.botao_criar_novo_cliente);
        // Both ends count, so the 27th to the 28th is 2 days.
        assertEquals("2 dias bloqueados na agenda.", Tela.mensagem());
        // button1 is the dialog's positive button; closing the message is what finishes the form.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(evento.isFinishing());

        // Robolectric does not send the result on its own, so the form's result code is handed
        // back by hand, which makes the calendar reload the month.
        shadowOf(calendario).receiveResult(pedido, shadowOf(evento).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        carregada(calendario);
        assertEquals(cor(R.color.calendario_fundo_bloqueado_franquado), fundo(calendario, marco(27)));
        assertEquals(cor(R.color.calendario_fundo_bloqueado_franquado), fundo(calendario, marco(28)));
        assertEquals(List.of("Bloqueado pelo Franqueado"), tocaDia(calendario, marco(28)));
    }

    /**
     * Checks the form's own checks first, then a refusal from the server, after which the form
     * stays open with no result set.
     */
    @Test
    public void oBloqueioExigeDatasValidasEMotivoEMostraARecusaDoServidor() {
        AgendaCalendarioActivity calendario = marco2025();
        Tela.toca(calendario, R.id.botao_criar_evento);
        AgendaEventoActivity evento = Tela.proxima(calendario, AgendaEventoActivity.class);
        TextView inicio = evento.findViewById(R.id.edit_data_inicial);
        TextView fim = evento.findViewById(R.id.edit_data_final);
        TextView motivo = evento.findViewById(R.id.edit_motivo);

        // With every field empty, all three fields get an error at once.
        Tela.toca(evento, R.id.botao_criar_novo_cliente);
        assertEquals("Data inicial vazia", String.valueOf(inicio.getError()));
        assertEquals("Data final vazia", String.valueOf(fim.getError()));
        assertEquals("Motivo vazio", String.valueOf(motivo.getError()));

        inicio.setText("amanhã");
        fim.setText("depois");
        motivo.setText("Férias");
        Tela.toca(evento, R.id.botao_criar_novo_cliente);
        assertEquals("Data inicial inválida", String.valueOf(inicio.getError()));
        assertEquals("Data final inválida", String.valueOf(fim.getError()));
        // No "processando" fragment means the invalid dates stopped the form before any call to
        // the server.
        assertNull(evento.getSupportFragmentManager().findFragmentByTag("processando"));

        inicio.setText("10/03/2025");
        fim.setText("11/03/2025");
        Tela.toca(evento, R.id.botao_criar_novo_cliente);
        // The range reaches the 11th, a day of order 3003, so the server refuses the whole block.
        assertEquals("O dia 11/03/2025 já tem o serviço do pedido #003003 agendado.", Tela.mensagem());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a refusal, closing the message leaves the form open, and its result is still the
        // default RESULT_CANCELED.
        assertFalse(evento.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(evento).getResultCode());
    }
}
