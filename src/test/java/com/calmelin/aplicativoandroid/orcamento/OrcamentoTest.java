/*
 * Robolectric tests of the budget flow reached from the home screen's Orçamento entry: listing and
 * reopening budgets, finding or creating a client, filling in the form's rooms, paints, filler and
 * cracks, pricing, saving, e-mailing, editing and redoing. Navigation helpers chain the screens:
 * orcamentos leads to busca or reabre, then preenche or edita, then confirma, then decide. Each
 * helper waits until the next screen has loaded or been priced. Form cells are fragments found by
 * tag through celula, and popups are the topmost DialogFragment. Every tap idles the main looper
 * so posted UI work finishes. Outcomes are checked on screen and in Tela.servidor.estado, where
 * budget 5001 of client 1 is already stored.
 */
package com.calmelin.aplicativoandroid.orcamento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoClienteJaExistenteActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoConfirmacaoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoEscolhaActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoNovoClienteActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPrincipalActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Budgets (area L): list and reopen, clients, fill in, price, save, e-mail and edit, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OrcamentoTest {

    @Before
    public void servidor() throws Exception {
        // Runs before every test, so budget 5001, the stored clients and the record counts the
        // tests read all come from the server this call prepares.
        Tela.novoServidor();
    }

    // ---- the jobs ----

    @Test
    public void listaOsOrcamentosEReabreUm() {
        OrcamentoEscolhaActivity escolha = orcamentos();
        OrcamentoConfirmacaoActivity confirmacao = reabre(escolha, 5001);
        // textos joins every visible text with " | ", so a field is matched by its text followed
        // by the separator, as in "| Sala | ".
        String tela = textos(confirmacao);
        assertTrue(tela, tela.contains("CARLA MENDES | ") && tela.contains("| Sala | ")
                && tela.contains("Valor do serviço: $1,772.40"));
    }

    @Test
    public void novoClienteIniciaUmOrcamento() {
        OrcamentoEscolhaActivity escolha = orcamentos();
        Tela.toca(escolha, "Novo Cliente");
        // The new-client form; its fields are found through their label text.
        OrcamentoNovoClienteActivity novo = Tela.proxima(escolha, OrcamentoNovoClienteActivity.class);
        Tela.campo(novo, "Nome").setText("joão lima");
        Tela.campo(novo, "CEP").setText("01001000");
        Tela.campo(novo, "E-mail").setText("joao@cliente.example");
        Tela.campo(novo, "Telefone").setText("11987654321");
        // The CEP field formats itself while typing, before any submit: 01001000 shows as
        // 01001-000.
        assertEquals("01001-000", Tela.campo(novo, "CEP").getText().toString());
        Tela.toca(novo, R.id.botao_criar_novo_cliente);
        // Creating first shows a confirmation dialog with the name in upper case; its positive
        // button creates the client and opens the form.
        assertTrue(Tela.mensagem().contains("Nome: JOÃO LIMA"));
        clicaBotao(DialogInterface.BUTTON_POSITIVE);
        OrcamentoPrincipalActivity principal = Tela.proxima(novo, OrcamentoPrincipalActivity.class);
        JsonObject cliente = registro("clientes", "email", "joao@cliente.example");
        // Stored data is normalised: the name is upper-cased, the phone 11987654321 becomes
        // (11)98765-4321, and the client gets id_franquia 1 from the logged-in user.
        assertEquals("JOÃO LIMA 01001-000 (11)98765-4321 1", cliente.get("nome").getAsString() + " "
                + cliente.get("cep").getAsString() + " " + cliente.get("telefone").getAsString() + " "
                + cliente.get("id_franquia").getAsString());
        // The form receives the new client's id as id_cliente; the default 0 would mean the extra
        // was missing.
        assertEquals(cliente.get("id").getAsInt(), principal.getIntent().getIntExtra("id_cliente", 0));
    }

    @Test
    public void clienteExistenteIniciaUmOrcamento() {
        // The e-mail is given in different case from the stored one and still finds client 1, so
        // the search must ignore case.
        OrcamentoPrincipalActivity principal = busca("E-mail", "CARLA@cliente.example");
        assertEquals(1, principal.getIntent().getIntExtra("id_cliente", 0));
        assertTrue(textos(principal).contains("O que será pintado?"));
    }

    @Test
    public void preencheOOrcamentoEConfirma() {
        OrcamentoConfirmacaoActivity confirmacao = preenche(busca("E-mail", "carla@cliente.example"));
        // the stand-in priced what the form sent: walls in Acrylic, the ceiling, the doors' labour, the crack
        String tela = textos(confirmacao);
        // Room 1 priced at $1,742.40 and the service at $1,772.40, with a two-day deadline;
        // amounts use a dot for decimals and a comma for thousands.
        assertTrue(tela, tela.contains("| Ambiente 1 | ") && tela.contains("Valor:  | $1,742.40")
                && tela.contains("Valor do serviço: $1,772.40") && tela.contains("Prazo de execução: 2 dia(s)"));
    }

    @Test
    public void girarAConfirmacaoRefazATela() {
        OrcamentoEscolhaActivity escolha = orcamentos();
        shadowOf((ListView) escolha.findViewById(R.id.listview_orcamentos)).performItemClick(linha(escolha, 5001));
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals. Assigning inside the wait also takes the intent off the queue
        // as soon as it appears.
        Intent[] intent = new Intent[1];
        Tela.espera(() -> (intent[0] = shadowOf(escolha).getNextStartedActivity()) != null);
        // The controller is kept so that recreate can be called on it; get() then returns the
        // rebuilt activity.
        ActivityController<OrcamentoConfirmacaoActivity> tela = Robolectric.buildActivity(OrcamentoConfirmacaoActivity.class, intent[0]).setup();
        Tela.espera(() -> textos(tela.get()).contains("Valor do serviço"));
        // recreate destroys and rebuilds the screen as a configuration change would; the wait
        // below checks that the rebuilt screen prices the budget again.
        tela.recreate();
        Tela.espera(() -> textos(tela.get()).contains("Valor do serviço"));
    }

    @Test
    public void revisaOOrcamentoPrecificado() {
        OrcamentoConfirmacaoActivity confirmacao = reabre(orcamentos(), 5001);
        String tela = textos(confirmacao);
        // Paying in cash is 95 %: 1,772.40 × 0.95 = 1,683.78.
        assertTrue(tela, tela.contains("CARLA MENDES | Rua Vergueiro") && tela.contains("carla@cliente.example")
                && tela.contains("Valor do serviço: $1,772.40 | À vista:$1,683.78 | Prazo de execução: 2 dia(s)"));
        // each paint shows its own value when opened
        View paredes = Tela.comTexto(confirmacao.getWindow().getDecorView(), "Tinta do Ambiente");
        // The expand button is looked up in the label's own parent row, so the value opened is the
        // walls' paint: $1,113.60.
        toca(((ViewGroup) paredes.getParent()).findViewById(R.id.botao_expandir_retrair));
        assertTrue(textos(confirmacao).contains("$1,113.60"));
        Spinner formas = confirmacao.findViewById(R.id.sp_formas_pagamento);
        Spinner meios = confirmacao.findViewById(R.id.sp_meios_pagamento);
        // Four forms of payment and three means. Position 3 of forms is the 3-instalment option,
        // and position 2 of means is the card machine.
        assertEquals("4 3 Parcelado em 3x Cartão de crédito (máquina)", formas.getCount() + " " + meios.getCount()
                + " " + formas.getItemAtPosition(3) + " " + meios.getItemAtPosition(2));
        // Without ticking the terms box, confirming only shows this message.
        Tela.toca(confirmacao, R.id.botao_confirmar);
        assertEquals("É necessário aceitar os termos antes de continuar!", Tela.mensagem());
    }

    @Test
    public void salvaOOrcamentoQueAparecaNaLista() {
        OrcamentoConfirmacaoActivity confirmacao = preenche(busca("E-mail", "carla@cliente.example"));
        ((Spinner) confirmacao.findViewById(R.id.sp_formas_pagamento)).setSelection(3);
        ((Spinner) confirmacao.findViewById(R.id.sp_meios_pagamento)).setSelection(1);
        String mensagem = decide(confirmacao, "Salvar Orçamento");
        assertTrue(mensagem, mensagem.matches("Orçamento #\\d{6} gravado"));
        // "Orçamento #" is 11 characters, so substring(11, 17) takes the six digits, and parseInt
        // drops the padding: "005002" becomes 5002.
        int id = Integer.parseInt(mensagem.substring(11, 17));
        JsonObject gravado = orcamento(id);
        // Form 3 saves as Parcelado with 3 instalments of 1,772.40 / 3 = 590.8; status is 1 and
        // the client is 1.
        assertEquals("1 1 Parcelado 3 590.8", gravado.get("status").getAsString() + " " + gravado.get("id_cliente")
                + " " + gravado.get("forma_de_pagamento").getAsString() + " " + gravado.get("numero_parcelas").getAsString()
                + " " + gravado.get("valor_parcelas").getAsString());
        // The update time is stored as year-month-day hours:minutes:seconds.
        assertTrue(gravado.get("atualizacao").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        JsonObject item = gravado.getAsJsonArray("orcamento_item").get(0).getAsJsonObject();
        // The room item, its fourth paint entry and the first crack must all have been given
        // positive ids when saved.
        for (JsonElement comId : new JsonElement[]{item, item.getAsJsonArray("item_pintura").get(3),
                gravado.getAsJsonArray("orcamento_trinca").get(0)}) {
            assertTrue(comId.getAsJsonObject().get("id").getAsInt() > 0);
        }

        // The positive button on the saved message returns to the list, which must now contain the
        // new number.
        clicaBotao(DialogInterface.BUTTON_POSITIVE);
        OrcamentoEscolhaActivity escolha = Tela.proxima(confirmacao, OrcamentoEscolhaActivity.class);
        assertTrue(linha(escolha, id) >= 0);
        // reopened, it shows the payment it was saved with
        OrcamentoConfirmacaoActivity reaberto = reabre(escolha, id);
        // Reopened, the spinners show the saved choices: form 3 and means 1.
        assertEquals("Parcelado em 3x Dinheiro", ((Spinner) reaberto.findViewById(R.id.sp_formas_pagamento)).getSelectedItem()
                + " " + ((Spinner) reaberto.findViewById(R.id.sp_meios_pagamento)).getSelectedItem());
    }

    @Test
    public void enviaOOrcamentoPorEmail() {
        OrcamentoConfirmacaoActivity confirmacao = reabre(orcamentos(), 5001);
        assertEquals("E-mail enviado para carla@cliente.example", decide(confirmacao, "Enviar por email"));
        // The first queued e-mail goes to the client, with the padded budget number in its
        // subject.
        JsonObject email = Tela.servidor.outbox().get(0).getAsJsonObject();
        assertEquals("carla@cliente.example Orçamento #005001", email.get("para").getAsString() + " "
                + email.get("assunto").getAsString());
        // The body writes the total with R$ and a dot, unlike the screen: R$ 1772.40.
        assertTrue(email.get("corpo").getAsString().contains("Total: R$ 1772.40"));
    }

    @Test
    public void editaUmOrcamentoGravado() {
        // Counted before editing; an equal count after saving shows the edit replaced budget 5001
        // instead of adding a record.
        int guardados = Tela.servidor.estado.getAsJsonArray("orcamentos").size();
        OrcamentoConfirmacaoActivity confirmacao = reabre(orcamentos(), 5001);
        OrcamentoPrincipalActivity principal = edita(confirmacao);
        // A room width of 5 is larger than the saved one, so the saved total must exceed 1,772.4.
        campo(celula(principal, "tag_105"), "Largura (m)").setText("5");
        OrcamentoConfirmacaoActivity revisao = confirma(principal);
        assertEquals("Orçamento #005001 gravado", decide(revisao, "Salvar Orçamento"));
        JsonObject editado = orcamento(5001);
        // Delta 0 means an exact match of the stored width.
        assertEquals(5.0, editado.getAsJsonArray("orcamento_item").get(0).getAsJsonObject().get("largura").getAsDouble(), 0);
        assertTrue(editado.get("valor_orcamento_total").getAsDouble() > 1772.4);
        assertEquals(guardados, Tela.servidor.estado.getAsJsonArray("orcamentos").size());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void clientesSoSeguemComOsCamposDaBusca() {
        OrcamentoEscolhaActivity escolha = orcamentos();
        Tela.toca(escolha, "Novo Cliente");
        OrcamentoNovoClienteActivity novo = Tela.proxima(escolha, OrcamentoNovoClienteActivity.class);
        String[][] campos = {{"Nome", "ANA"}, {"CEP", "01001000"}, {"E-mail", "carla@cliente.example"},
                {"Telefone", "1133334444"}};
        // Each pass taps create with the current field still empty, then fills it. Traced: the
        // first tap gives "Nome não preenchido", and the next gives "Cep não preenchido". Fields
        // are checked in the order Nome, CEP, E-mail, Telefone, and the message spells E-mail as
        // Email and CEP as Cep.
        for (String[] campo : campos) {
            Tela.toca(novo, R.id.botao_criar_novo_cliente);
            assertEquals((campo[0].equals("E-mail") ? "Email" : campo[0].equals("CEP") ? "Cep" : campo[0])
                    + " não preenchido", Tela.mensagem());
            Tela.campo(novo, campo[0]).setText(campo[1]);
        }
        Tela.toca(novo, R.id.botao_criar_novo_cliente);
        // All fields are filled, but the e-mail belongs to an existing client, so no second client
        // is made.
        assertEquals("Já existe um cliente com o e-mail carla@cliente.example.", Tela.mensagem());

        // The choice screen is still alive from the first step, so its other option can be tapped
        // directly.
        Tela.toca(escolha, "Cliente Já Existente");
        OrcamentoClienteJaExistenteActivity busca = Tela.proxima(escolha, OrcamentoClienteJaExistenteActivity.class);
        Tela.toca(busca, R.id.botao_criar_novo_cliente);
        // An empty search is refused, and an unknown e-mail gives its own message.
        assertEquals("Favor informar ao menos 1 campos para pesquisa.", Tela.mensagem());
        Tela.campo(busca, "E-mail").setText("ninguem@cliente.example");
        Tela.toca(busca, R.id.botao_criar_novo_cliente);
        assertEquals("Cliente não encontrado com o e-mail informado.", Tela.mensagem());
        // Each busca logs in and navigates afresh; CPF finds client 1 and CNPJ finds client 2.
        assertEquals(1, busca("CPF", "52998224725").getIntent().getIntExtra("id_cliente", 0));
        assertEquals(2, busca("CNPJ", "04.252.011/0001-10").getIntent().getIntExtra("id_cliente", 0));
    }

    @Test
    public void orcamentoIncompletoMostraOsErrosPorAmbiente() {
        OrcamentoPrincipalActivity principal = busca("E-mail", "carla@cliente.example");
        // In these tests the room cell tag_105 is read only after botao1 of tag_103 has been
        // tapped.
        toca(celula(principal, "tag_103").findViewById(R.id.botao1));
        View ambiente = celula(principal, "tag_105");
        campo(ambiente, "Altura (m)").setText("2,8");
        campo(ambiente, "Largura (m)").setText("4");
        // Adds a standalone wall section, which shows up in the errors as Parede avulsa 1.
        toca(ambiente, "Parede avulsa");
        Tela.toca(principal, R.id.botao_confirmar);
        AlertDialog erros = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Erros no orçamento", ((TextView) erros.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString());
        // Errors are grouped by section (Geral, each room, each standalone wall, Trinca), each
        // split into fields not filled and choices not made. The room's height and width were
        // typed, so only its Comprimento is listed, while the new wall lists both.
        assertEquals("\nGeral\n\nNão selecionado(s):\nO imóvel será pintado pela primeira vez?\nO imóvel está "
                + "desocupado?\nQual é o acabamento das superfícies?\n\nAmbiente 1\n\nNão preenchido(s):\nComprimento\n"
                + "Quantidade de portas\nQuantidade de janelas\nQuantidade de interruptores/tomadas\n\nNão selecionado(s):\n"
                + "Opção de massa corrida\nTeto: Cor, Tipo tinta, Acabamento\nParedes: Cor, Tipo tinta, Acabamento\n\n"
                + "Parede avulsa 1\n\nNão preenchido(s):\nAltura\nLargura\nQuantidade de portas\nQuantidade de janelas\n"
                + "Quantidade de interruptores/tomadas\n\nNão selecionado(s):\nOpção de massa corrida\nParedes: Cor, Tipo "
                + "tinta, Acabamento\n\nTrinca\n\nNão selecionado(s):\nExistem trincas a tratar?\n", Tela.mensagem());
        // With errors, confirming starts no screen.
        assertEquals(null, shadowOf(principal).getNextStartedActivity());
    }

    @Test
    public void ambientesSeRenomeiamDuplicamEExcluem() {
        OrcamentoPrincipalActivity principal = busca("E-mail", "carla@cliente.example");
        toca(celula(principal, "tag_103").findViewById(R.id.botao1));
        View ambiente = celula(principal, "tag_105");
        campo(ambiente, "Altura (m)").setText("2,8");
        toca(ambiente.findViewById(R.id.botao_nome_ambiente));
        AlertDialog nome = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) Tela.comTexto(nome.getWindow().getDecorView(), "Ambiente 1")).setText("Sala");
        clicaBotao(DialogInterface.BUTTON_POSITIVE);
        // Duplicar copies the room as Ambiente completo 2, whose height shows 2.80 against the
        // original's 2.8; Adicionar adds an empty Ambiente 2.
        toca(ambiente, "Duplicar");
        toca(ambiente, "Adicionar");
        String tela = textos(principal);
        assertTrue(tela, tela.contains("| Sala | Altura (m) | 2.8 |") && tela.contains("| Ambiente completo 2 | Altura (m) | 2.80 |")
                && tela.contains("| Ambiente 2 | Altura (m) |  |"));
        // tag_107 is the cell that disappears along with Ambiente completo 2, as the next
        // assertion checks.
        toca(celula(principal, "tag_107"), "Excluir");
        tela = textos(principal);
        assertTrue(tela, !tela.contains("Ambiente completo 2") && tela.contains("| Ambiente 2 | "));
        // the crack rows offer the rooms, and add, duplicate and delete like them
        toca(celula(principal, "itemTrincaRaiz").findViewById(R.id.botao1));
        Spinner ambientes = celula(principal, "tag_109").findViewById(R.id.selecao_ambiente);
        // The crack's room spinner has two entries, and position 1 is the remaining added room.
        assertEquals("2 Ambiente 2 (Paredes e teto)", ambientes.getCount() + " " + ambientes.getItemAtPosition(1));
        toca(celula(principal, "tag_109"), "Adicionar");
        ambientes.setSelection(1);
        // Idling lets the selection settle before Duplicar, so the copy, Trinca 3, carries the
        // chosen room.
        shadowOf(Looper.getMainLooper()).idle();
        toca(celula(principal, "tag_109"), "Duplicar");
        assertEquals(3, linhasDeTrinca(principal));
        assertTrue(textos(principal), textos(principal).contains("| Trinca 3 | Ambiente | Ambiente 2 (Paredes e teto) | "));
        // Deleting tag_111 leaves two crack rows, and Trinca 1 keeps the room chosen at position
        // 1.
        toca(celula(principal, "tag_111"), "Excluir");
        assertEquals(2, linhasDeTrinca(principal));
        assertTrue(textos(principal).contains("| Trinca 1 | Ambiente | Ambiente 2 (Paredes e teto) | "));
    }

    @Test
    public void popupsDeTintaEMassaCorrida() {
        OrcamentoPrincipalActivity principal = busca("E-mail", "carla@cliente.example");
        toca(celula(principal, "tag_103").findViewById(R.id.botao1));
        View ambiente = celula(principal, "tag_105");
        // A door count of 1 is what makes a doors popup follow the walls popup.
        campo(ambiente, "Portas").setText("1");
        toca(ambiente, "Cor");
        // the last popup opened is the walls': a colour limits the types and finishes, the choice shows
        View paredes = popup(principal);
        toca(paredes, "Gelo");
        // Choosing Gelo hides the acetinado finish option.
        assertFalse(paredes.findViewById(R.id.layout_acabamento_acetinado).isShown());
        toca(paredes, "Acrílica");
        View gelo = paredes.findViewById(R.id.botao_gelo);
        // The selected colour shows through the current state of its background, which must be a
        // ColorDrawable of exactly this colour value.
        assertTrue(gelo.isSelected() && gelo.getBackground().getCurrent() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) gelo.getBackground().getCurrent()).getColor() == 0xFFF57C00);
        toca(paredes.findViewById(R.id.botao_fechar));
        // the doors: not painting them locks the other choices
        View portas = popup(principal);
        toca(portas, "Não pintarei as portas");
        // Both controls must be disabled: the assertion fails if either one is enabled.
        assertFalse(portas.findViewById(R.id.botao_branco).isEnabled() || portas.findViewById(R.id.checkbox_cliente_fornece_tintas).isEnabled());
        toca(portas.findViewById(R.id.botao_fechar));
        // The next popup is closed with no choice made; the error list later still names every
        // Teto choice.
        toca(popup(principal).findViewById(R.id.botao_fechar));
        View massa = popup(principal);
        // Answering sim reveals a follow-up question about where the filler goes.
        toca(massa.findViewById(R.id.botao_sim));
        assertTrue(Tela.comTexto(massa, "A massa corrida será aplicada em área úmida ou seca?").isShown());
        toca(massa.findViewById(R.id.botao_fechar));
        Tela.toca(principal, R.id.botao_confirmar);
        String erros = Tela.mensagem();
        // Walls lack only their finish, since colour and type were chosen. The ceiling lacks all
        // three. The filler and the doors were answered, so neither appears.
        assertTrue(erros, erros.contains("Paredes: Acabamento\n") && erros.contains("Teto: Cor, Tipo tinta, Acabamento")
                && !erros.contains("Opção de massa corrida") && !erros.contains("porta"));
    }

    @Test
    public void formasDePagamentoDividemOValor() {
        OrcamentoConfirmacaoActivity confirmacao = reabre(orcamentos(), 5001);
        // the split saved for each form of payment: cash 95 %, 15 % down, 2 or 3 instalments
        String[] parcelas = {"1683.78", "265.86", "886.2", "590.8"};
        for (int forma = 0; forma < 4; forma++) {
            // Each round goes through edit and confirm again, then reopens 5001 from the list, so
            // each save starts from the stored budget.
            OrcamentoPrincipalActivity principal = edita(confirmacao);
            OrcamentoConfirmacaoActivity revisao = confirma(principal);
            ((Spinner) revisao.findViewById(R.id.sp_formas_pagamento)).setSelection(forma);
            decide(revisao, "Salvar Orçamento");
            // The regex cuts any third or later decimal digit: 1683.78000001 becomes 1683.78,
            // while 886.2 is left as it is.
            assertEquals(parcelas[forma], orcamento(5001).get("valor_parcelas").getAsString().replaceAll("(\\.\\d\\d)\\d+", "$1"));
            clicaBotao(DialogInterface.BUTTON_POSITIVE);
            confirmacao = reabre(Tela.proxima(revisao, OrcamentoEscolhaActivity.class), 5001);
        }
    }

    @Test
    public void refazerMostraADiferencaAPagar() {
        Tela.entra("ana@franquia.example", "segredo1");
        // the checklist's "Refazer Orçamento" opens the form on the budget being redone
        Intent refazer = new Intent().putExtra("id_cliente", 1).putExtra("id_orcamento", 5001);
        // The login's home screen is not used; the form is built directly from the redo intent
        // after logging in.
        OrcamentoPrincipalActivity principal = Robolectric.buildActivity(OrcamentoPrincipalActivity.class, refazer).setup().get();
        Tela.espera(() -> principal.getSupportFragmentManager().findFragmentByTag("tag_105") != null);
        campo(celula(principal, "tag_105"), "Largura (m)").setText("5");
        Tela.toca(principal, R.id.botao_confirmar);
        OrcamentoConfirmacaoActivity revisao = Tela.proxima(principal, OrcamentoConfirmacaoActivity.class);
        Tela.espera(() -> textos(revisao).contains("Valor do novo pedido"));
        String tela = textos(revisao);
        // Traced: 2,056.80 − 1,683.78 paid = 373.02 still due, and 373.02 × 0.95 = 354.37 when
        // paid in cash.
        assertTrue(tela, tela.contains("Valor do pedido anterior: $1,772.40 | Valor já pago: $1,683.78 | "
                + "Valor do novo pedido: $2,056.80 | ") && tela.contains("$373.02") && tela.contains("$354.37"));
        // When redoing, position 1 of the forms reads Parcelado em 1x.
        assertEquals("Parcelado em 1x", ((Spinner) revisao.findViewById(R.id.sp_formas_pagamento)).getItemAtPosition(1));
    }

    // ---- how a person gets there ----

    /** Home screen → ORÇAMENTO. */
    private static OrcamentoEscolhaActivity orcamentos() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Orçamento");
        return Tela.proxima(inicio, OrcamentoEscolhaActivity.class);
    }

    /** The row of the budget list showing this budget's number, once the list has loaded. */
    private static int linha(OrcamentoEscolhaActivity escolha, int id) {
        ListView lista = escolha.findViewById(R.id.listview_orcamentos);
        Tela.espera(() -> lista.getAdapter() != null);
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // Each row is built with getView(i, null, lista) instead of read from the laid-out
            // children, so rows off screen are found too. The number shows padded: 5001 becomes
            // #005001.
            View linha = lista.getAdapter().getView(i, null, lista);
            if (((TextView) linha.findViewById(R.id.numOrcamento)).getText().toString().equals(String.format("#%06d", id))) {
                return i;
            }
        }
        // -1 means no row shows the number; salvaOOrcamentoQueAparecaNaLista asserts a row was
        // found.
        return -1;
    }

    /** Taps the budget in the list and waits for its priced review. */
    private static OrcamentoConfirmacaoActivity reabre(OrcamentoEscolhaActivity escolha, int id) {
        shadowOf((ListView) escolha.findViewById(R.id.listview_orcamentos)).performItemClick(linha(escolha, id));
        OrcamentoConfirmacaoActivity confirmacao = Tela.proxima(escolha, OrcamentoConfirmacaoActivity.class);
        // Waits until the review is priced, since its total arrives after the screen opens.
        Tela.espera(() -> textos(confirmacao).contains("Valor do serviço"));
        return confirmacao;
    }

    /** Home → ORÇAMENTO → Cliente Já Existente, searching by one field → the budget form. */
    private static OrcamentoPrincipalActivity busca(String campo, String valor) {
        OrcamentoEscolhaActivity escolha = orcamentos();
        Tela.toca(escolha, "Cliente Já Existente");
        OrcamentoClienteJaExistenteActivity busca = Tela.proxima(escolha, OrcamentoClienteJaExistenteActivity.class);
        Tela.campo(busca, campo).setText(valor);
        Tela.toca(busca, R.id.botao_criar_novo_cliente);
        return Tela.proxima(busca, OrcamentoPrincipalActivity.class);
    }

    /** Answers the questions, sizes a room, chooses its paints and filler, adds a crack and confirms. */
    private static OrcamentoConfirmacaoActivity preenche(OrcamentoPrincipalActivity principal) {
        // Answers the general questions in cells tag_100 to tag_103, which the error list
        // otherwise names under Geral.
        toca(celula(principal, "tag_100").findViewById(R.id.botao2));
        toca(celula(principal, "tag_101").findViewById(R.id.botao1));
        toca(celula(principal, "tag_102").findViewById(R.id.botao2));
        toca(celula(principal, "tag_103").findViewById(R.id.botao1));
        View sala = celula(principal, "tag_105");
        // Decimals may be typed with a comma, as in 2,8.
        String[][] medidas = {{"Altura (m)", "2,8"}, {"Largura (m)", "4"}, {"Comprimento (m)", "5"}, {"Portas", "1"},
                {"Janelas", "2"}, {"Interruptores", "2"}};
        for (String[] medida : medidas) {
            campo(sala, medida[0]).setText(medida[1]);
        }
        // Each escolhe takes the topmost popup and closes it, so the calls below must follow the
        // order in which the popups stack.
        toca(sala, "Cor");
        escolhe(principal, "Gelo", "Acrílica", "Semibrilho");
        escolhe(principal, "Eu fornecerei as tintas");
        // That choice leaves a dialog open after its popup closes; it is dismissed before the next
        // popup is handled.
        ShadowDialog.getLatestDialog().dismiss();
        escolhe(principal, "Não pintarei as janelas");
        escolhe(principal, "Branco", "Acrílica", "Fosco");
        View massa = popup(principal);
        toca(massa.findViewById(R.id.botao_nao));
        toca(massa.findViewById(R.id.botao_fechar));
        toca(celula(principal, "itemTrincaRaiz").findViewById(R.id.botao1));
        Tela.campo(principal, "Tamanho da trinca (cm)").setText("30");
        return confirma(principal);
    }

    /** The review's menu "Editar" → the form, once the saved budget has loaded into it. */
    private static OrcamentoPrincipalActivity edita(OrcamentoConfirmacaoActivity confirmacao) {
        // Clicks the review's options menu item directly, with no menu opened.
        shadowOf(confirmacao).clickMenuItem(R.id.editar_orcamento);
        OrcamentoPrincipalActivity principal = Tela.proxima(confirmacao, OrcamentoPrincipalActivity.class);
        Tela.espera(() -> principal.getSupportFragmentManager().findFragmentByTag("tag_105") != null);
        return principal;
    }

    /** CONFIRMAR on a complete form → the review, once priced. */
    private static OrcamentoConfirmacaoActivity confirma(OrcamentoPrincipalActivity principal) {
        Tela.toca(principal, R.id.botao_confirmar);
        OrcamentoConfirmacaoActivity revisao = Tela.proxima(principal, OrcamentoConfirmacaoActivity.class);
        Tela.espera(() -> textos(revisao).contains("Valor do serviço"));
        return revisao;
    }

    /** Accepts the terms, confirms and picks an option of "O que deseja fazer ?"; returns the answer shown. */
    private static String decide(OrcamentoConfirmacaoActivity confirmacao, String opcao) {
        Tela.toca(confirmacao, R.id.concorda_termos_uso);
        Tela.toca(confirmacao, R.id.botao_confirmar);
        // The options sit on the negative and neutral buttons; the loop taps the one whose label
        // equals opcao.
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int botao : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (dialogo.getButton(botao).getText().toString().equals(opcao)) {
                clicaBotao(botao);
            }
        }
        // The answer is a new dialog, so this waits until one has replaced the options dialog
        // before reading its text.
        Tela.espera(() -> ShadowDialog.getLatestDialog() != dialogo);
        return Tela.mensagem();
    }

    private static void clicaBotao(int botao) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's state, to check what it stored. */
    private static JsonObject orcamento(int id) {
        return registro("orcamentos", "id", String.valueOf(id));
    }

    private static JsonObject registro(String colecao, String campo, String valor) {
        for (JsonElement e : Tela.servidor.estado.getAsJsonArray(colecao)) {
            // Compares as strings, so numeric ids are passed as text, like "5001".
            if (e.getAsJsonObject().get(campo).getAsString().equals(valor)) {
                return e.getAsJsonObject();
            }
        }
        // Fails the test naming the collection, field and value when no record matches.
        throw new AssertionError(colecao + ": nada com " + campo + " " + valor);
    }

    // ---- the form's cells and popups ----

    /** The cell of a budget item, by the fragment tag the form gives it. */
    private static View celula(AppCompatActivity tela, String tag) {
        // Idles first so a fragment added by the last tap has been committed and can be found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return tela.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static int linhasDeTrinca(AppCompatActivity tela) {
        int linhas = 0;
        for (Fragment f : tela.getSupportFragmentManager().getFragments()) {
            // Crack rows are counted by fragment class, one per detail fragment the manager holds.
            linhas += f instanceof layout.OrcamentoPrincipalCelulaTrincaDetalhe ? 1 : 0;
        }
        return linhas;
    }

    /** The field right after the label with this text, in the same row of the cell. */
    private static TextView campo(View celula, String rotulo) {
        View label = Tela.comTexto(celula, rotulo);
        ViewGroup linha = (ViewGroup) label.getParent();
        // The field is the view right after the label among its parent's children, so label and
        // field must share one row.
        return (TextView) linha.getChildAt(linha.indexOfChild(label) + 1);
    }

    /** The topmost popup still open on the form. */
    private static View popup(AppCompatActivity tela) {
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> abertos = tela.getSupportFragmentManager().getFragments();
        // Fragments are listed in the order they were added, so walking from the end finds the
        // most recent popup first.
        for (int i = abertos.size() - 1; i >= 0; i--) {
            if (abertos.get(i) instanceof DialogFragment) {
                return abertos.get(i).getView();
            }
        }
        throw new AssertionError("nenhum popup aberto");
    }

    /** In the topmost paint popup, taps these choices in turn, then closes it. */
    private static void escolhe(AppCompatActivity tela, String... escolhas) {
        View tinta = popup(tela);
        for (String escolha : escolhas) {
            toca(tinta, escolha);
        }
        toca(tinta.findViewById(R.id.botao_fechar));
    }

    /** Taps the text as a finger would: the touch reaches the nearest clickable view holding it. */
    private static void toca(View raiz, String texto) {
        View v = Tela.comTexto(raiz, texto);
        // Climbs from the view holding the text to the nearest clickable ancestor, as a touch
        // would reach it.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        toca(v);
    }

    private static void toca(View v) {
        v.performClick();
        // Idles so what the click posted has run before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown on the screen, in order, joined by " | ". */
    private static String textos(Activity tela) {
        StringBuilder todos = new StringBuilder();
        textos(tela.getWindow().getDecorView(), todos);
        return todos.toString();
    }

    private static void textos(View v, StringBuilder todos) {
        // A view that is not VISIBLE is skipped with all of its children, so hidden values never
        // show up in the text.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Every TextView counts, buttons and fields included, and each text is followed by " |
            // ". That is why "Valor: " followed by its value reads "Valor:  | $1,742.40".
            todos.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos(((ViewGroup) v).getChildAt(i), todos);
            }
        }
    }
}
