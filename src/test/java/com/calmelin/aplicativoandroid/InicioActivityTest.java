/*
 * Checks the home screen's navigation against the local backend. The first account must open each
 * button's screen and each drawer position's screen. The drawer's store item must show a
 * maintenance alert. The second account must be refused the restricted drawer positions and the
 * store button, while other items still work. Each step taps or clicks, idles the main looper,
 * then reads which activity, if any, was started.
 */
package com.calmelin.aplicativoandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.LoginActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaSelecaoTempoActivity;
import com.calmelin.aplicativoandroid.activities.avaliacoes.AvaliacoesMediaActivity;
import com.calmelin.aplicativoandroid.activities.clientes.ClientesListaActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroSelecaoActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaMeioDePagamentoActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaMenuActivity;
import com.calmelin.aplicativoandroid.activities.manuais.ManuaisListaActivity;
import com.calmelin.aplicativoandroid.activities.meuperfil.MeuPerfilConsultaActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoEscolhaActivity;
import com.calmelin.aplicativoandroid.activities.termosservico.TermosServicoListaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {

    /**
     * Index is the drawer position. null at 4 means that item starts no activity, and the last
     * position returns to LoginActivity.
     */
    private static final Class<?>[] TELAS_DO_MENU = {
            MeuPerfilConsultaActivity.class, ClientesListaActivity.class, ManuaisListaActivity.class,
            LojaMeioDePagamentoActivity.class, null, AgendaSelecaoTempoActivity.class,
            HistoricoListaOrcamentosActivity.class, AvaliacoesMediaActivity.class, FinanceiroSelecaoActivity.class,
            OrcamentoEscolhaActivity.class, TermosServicoListaActivity.class, LoginActivity.class};

    /**
     * A fresh server before each test keeps data and the api.host port consistent, with nothing
     * carried over from an earlier test.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    /**
     * Clicks the drawer item at posicao through the ListView shadow, runs the queued main-thread
     * work, and returns the class of the activity that started, or null.
     */
    private static Class<?> abertaPeloMenu(InicioActivity inicio, int posicao) {
        ListView menu = inicio.findViewById(R.id.lista_itens_drawer);
        shadowOf(menu).performItemClick(posicao);
        shadowOf(Looper.getMainLooper()).idle();
        return classe(inicio);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so consecutive calls each see only
     * the next start. A missing class becomes an AssertionError so the test fails without
     * declaring the exception.
     */
    private static Class<?> classe(Activity tela) {
        android.content.Intent intent = shadowOf(tela).getNextStartedActivity();
        try {
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The store button opens LojaMenuActivity, while drawer position 3 opens
     * LojaMeioDePagamentoActivity. Each check consumes its intent, so one step cannot pass on a
     * screen started by an earlier tap.
     */
    @Test
    public void cadaItemDoMenuECadaBotaoAbremSuaTela() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        String[] botoes = {"Perfil", "Clientes", "Treinamento e Manuais", "Loja", "Agenda / Check List", "Histórico",
                "Média de Avaliações", "Financeiro", "Orçamento", "Termos de Uso e Contratos"};
        Class<?>[] telas = {MeuPerfilConsultaActivity.class, ClientesListaActivity.class, ManuaisListaActivity.class,
                LojaMenuActivity.class, AgendaSelecaoTempoActivity.class, HistoricoListaOrcamentosActivity.class,
                AvaliacoesMediaActivity.class, FinanceiroSelecaoActivity.class, OrcamentoEscolhaActivity.class,
                TermosServicoListaActivity.class};
        for (int i = 0; i < botoes.length; i++) {
            Tela.toca(inicio, botoes[i]);
            assertEquals(botoes[i], telas[i], classe(inicio));
        }
        for (int posicao = 0; posicao < TELAS_DO_MENU.length; posicao++) {
            assertEquals("item " + posicao, TELAS_DO_MENU[posicao], abertaPeloMenu(inicio, posicao));
        }
    }

    /**
     * Position 4 must start nothing. The alert title is read through the appcompat alertTitle id.
     */
    @Test
    public void aLojaDoMenuEstaEmManutencao() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        assertNull(abertaPeloMenu(inicio, 4));
        TextView titulo = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Em Manutenção", titulo.getText().toString());
    }

    /**
     * Each refusal dialog is dismissed, so the next Tela.mensagem waits for a newly shown dialog
     * instead of matching the old one. Position 1 then proves that only the restricted options are
     * blocked.
     */
    @Test
    public void semPerfilAdministradorAsOpcoesRestritasNaoAbrem() {
        InicioActivity inicio = Tela.entra("bruno@franquia.example", "segredo2");
        for (int posicao : new int[]{3, 8}) {
            assertNull(abertaPeloMenu(inicio, posicao));
            assertEquals("Opção não disponível", Tela.mensagem());
            ShadowDialog.getLatestDialog().dismiss();
        }
        Tela.toca(inicio, "Loja");
        assertNull(classe(inicio));
        assertEquals("Opção não disponível", Tela.mensagem());
        assertEquals(ClientesListaActivity.class, abertaPeloMenu(inicio, 1));
    }
}
