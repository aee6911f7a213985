/*
 * Maps Android layout resources to the binding classes for their views, working three ways.
 * getDataBinder takes a layout resource id and a root view. It returns the matching binding by
 * calling that class's static bind with the view and the given DataBindingComponent, or null for
 * any id not listed. getLayoutId turns a tag string of the form "layout/<name>_0" into the same
 * R.layout id, so its result can be passed straight to getDataBinder. convertBrIdToString turns an
 * integer binding-variable id into its name by indexing a fixed string table, and the class has no
 * instance fields, so calls need no set order.
 */
package android.databinding;

import android.view.View;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityAgendaEventoBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityClienteDetalheBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityFinanceiroEstornoBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityLoginBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityMeuperfilConsultaBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityMeuperfilTrocasenhaBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoCadastroCompletoBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoChecklistBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoClienteJaExistenteBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoConfirmacaoBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoFinalizarBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoNovoClienteBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoPagamentoCartaoBinding;
import com.calmelin.aplicativoandroid.databinding.ActivityPedidoPrincipalBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaComplexaPinturaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaSimplesBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaTrincaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaConclusaoBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaSimplesBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaTrincaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoPrincipalCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaComplexaAmbienteBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaComplexaPinturaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaSimplesBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaTrincaBinding;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoItemDataBinding;
import com.calmelin.aplicativoandroid.databinding.PopupOrcamentoConfirmacaoDescricaoBinding;
import com.calmelin.aplicativoandroid.databinding.PopupOrcamentoEscolhaMassaCorridaBinding;
import com.calmelin.aplicativoandroid.databinding.PopupOrcamentoEscolhaTintaBinding;

/**
 * Package-private, so only code in android.databinding can reach it. Adding a layout means adding
 * both a case in getDataBinder and a matching hash case in getLayoutId; otherwise a tag that
 * getLayoutId cannot resolve yields 0, and getDataBinder turns that into null.
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 15;

    public DataBinderMapper() {}

    /**
     * Chooses the binding class by layout id alone and returns whatever that class's static bind
     * builds from the view, passing bindingComponent through unchanged. Any id outside the cases,
     * including the 0 that getLayoutId returns on a miss, falls out of the switch and yields null,
     * so callers must check for null before using the result.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java case labels must be constant expressions, so this switch compiles only while the
        // R.layout fields are compile-time constants. Each id may appear just once, because
        // duplicate labels would not compile.
        switch (layoutId) {
            case R.layout.activity_agenda_evento:
                return ActivityAgendaEventoBinding.bind(view, bindingComponent);
            case R.layout.activity_cliente_detalhe:
                return ActivityClienteDetalheBinding.bind(view, bindingComponent);
            case R.layout.activity_financeiro_estorno:
                return ActivityFinanceiroEstornoBinding.bind(view, bindingComponent);
            // Example: a view whose layout id is R.layout.activity_login reaches this case and
            // comes back as an ActivityLoginBinding; no other case can produce that type.
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_meuperfil_consulta:
                return ActivityMeuperfilConsultaBinding.bind(view, bindingComponent);
            case R.layout.activity_meuperfil_trocasenha:
                return ActivityMeuperfilTrocasenhaBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_cadastro_completo:
                return ActivityOrcamentoCadastroCompletoBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_checklist:
                return ActivityOrcamentoChecklistBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_cliente_ja_existente:
                return ActivityOrcamentoClienteJaExistenteBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_confirmacao:
                return ActivityOrcamentoConfirmacaoBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_finalizar:
                return ActivityOrcamentoFinalizarBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_novo_cliente:
                return ActivityOrcamentoNovoClienteBinding.bind(view, bindingComponent);
            case R.layout.activity_orcamento_pagamento_cartao:
                return ActivityOrcamentoPagamentoCartaoBinding.bind(view, bindingComponent);
            case R.layout.activity_pedido_principal:
                return ActivityPedidoPrincipalBinding.bind(view, bindingComponent);
            // Fragment and popup layouts share this one switch with activity layouts, since the
            // method tells them apart only by resource id, not by kind of screen.
            case R.layout.fragment_orcamento_checklist_celula_complexa:
                return FragmentOrcamentoChecklistCelulaComplexaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_checklist_celula_complexa_ambiente:
                return FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_checklist_celula_complexa_pintura:
                return FragmentOrcamentoChecklistCelulaComplexaPinturaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_checklist_celula_simples:
                return FragmentOrcamentoChecklistCelulaSimplesBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_checklist_celula_trinca:
                return FragmentOrcamentoChecklistCelulaTrincaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_confirmacao_celula_complexa:
                return FragmentOrcamentoConfirmacaoCelulaComplexaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_confirmacao_celula_complexa_ambiente:
                return FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_confirmacao_celula_complexa_pintura:
                return FragmentOrcamentoConfirmacaoCelulaComplexaPinturaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_confirmacao_celula_conclusao:
                return FragmentOrcamentoConfirmacaoCelulaConclusaoBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_confirmacao_celula_simples:
                return FragmentOrcamentoConfirmacaoCelulaSimplesBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_confirmacao_celula_trinca:
                return FragmentOrcamentoConfirmacaoCelulaTrincaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_principal_celula_complexa:
                return FragmentOrcamentoPrincipalCelulaComplexaBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_principal_celula_complexa_detalhe:
                return FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding.bind(view, bindingComponent);
            case R.layout.fragment_orcamento_principal_celula_trinca_detalhe:
                return FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding.bind(view, bindingComponent);
            case R.layout.fragment_pedido_celula_complexa:
                return FragmentPedidoCelulaComplexaBinding.bind(view, bindingComponent);
            case R.layout.fragment_pedido_celula_complexa_ambiente:
                return FragmentPedidoCelulaComplexaAmbienteBinding.bind(view, bindingComponent);
            case R.layout.fragment_pedido_celula_complexa_pintura:
                return FragmentPedidoCelulaComplexaPinturaBinding.bind(view, bindingComponent);
            case R.layout.fragment_pedido_celula_simples:
                return FragmentPedidoCelulaSimplesBinding.bind(view, bindingComponent);
            case R.layout.fragment_pedido_celula_trinca:
                return FragmentPedidoCelulaTrincaBinding.bind(view, bindingComponent);
            case R.layout.fragment_pedido_item_data:
                return FragmentPedidoItemDataBinding.bind(view, bindingComponent);
            // The popup layouts need nothing extra here beyond their own case. Each one is
            // resolved exactly like the activity and fragment entries above.
            case R.layout.popup_orcamento_confirmacao_descricao:
                return PopupOrcamentoConfirmacaoDescricaoBinding.bind(view, bindingComponent);
            case R.layout.popup_orcamento_escolha_massa_corrida:
                return PopupOrcamentoEscolhaMassaCorridaBinding.bind(view, bindingComponent);
            case R.layout.popup_orcamento_escolha_tinta:
                return PopupOrcamentoEscolhaTintaBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched, because every case returns directly. Null here means
        // this table has no binding class for the given id.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Resolves a tag string to a layout resource id. It first switches on the tag's hashCode,
     * which narrows the choice to at most one candidate, then compares the full string with
     * equals. Both a null tag and an unrecognised one return 0, so 0 is the single "not found"
     * value and is also an id that getDataBinder turns into null.
     */
    int getLayoutId(String tag) {
        // Checked before hashCode is called, since calling a method on a null tag would throw
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is fixed by the Java platform for a given character sequence, so the
        // case constants below give the same result on every run and device. Renaming a layout
        // changes its tag and therefore needs a new constant here.
        final int code = tag.hashCode();
        // Different strings can share a hash, so each case re-checks the whole tag with equals and
        // breaks out on a mismatch rather than trusting the hash alone.
        switch (code) {
            // Example: the tag "layout/fragment_orcamento_confirmacao_celula_trinca_0" returns its
            // layout id only by landing in this case and passing equals. Any other string that
            // lands here through a hash collision fails equals, breaks, and ends at the return 0
            // below.
            case -2121725495: {
                if(tag.equals("layout/fragment_orcamento_confirmacao_celula_trinca_0")) {
                    return R.layout.fragment_orcamento_confirmacao_celula_trinca;
                }
                // Breaking instead of returning sends every miss to the one exit after the switch,
                // so the "not found" value is defined in a single place.
                break;
            }
            case -2074122593: {
                if(tag.equals("layout/fragment_orcamento_checklist_celula_trinca_0")) {
                    return R.layout.fragment_orcamento_checklist_celula_trinca;
                }
                break;
            }
            case -2008117505: {
                if(tag.equals("layout/fragment_orcamento_checklist_celula_complexa_ambiente_0")) {
                    return R.layout.fragment_orcamento_checklist_celula_complexa_ambiente;
                }
                break;
            }
            case -1833290704: {
                if(tag.equals("layout/activity_pedido_principal_0")) {
                    return R.layout.activity_pedido_principal;
                }
                break;
            }
            case -1753067746: {
                if(tag.equals("layout/popup_orcamento_escolha_massa_corrida_0")) {
                    return R.layout.popup_orcamento_escolha_massa_corrida;
                }
                break;
            }
            case -1564944256: {
                if(tag.equals("layout/activity_orcamento_cadastro_completo_0")) {
                    return R.layout.activity_orcamento_cadastro_completo;
                }
                break;
            }
            case -1545470299: {
                if(tag.equals("layout/fragment_orcamento_checklist_celula_simples_0")) {
                    return R.layout.fragment_orcamento_checklist_celula_simples;
                }
                break;
            }
            case -1451428161: {
                if(tag.equals("layout/fragment_orcamento_confirmacao_celula_complexa_pintura_0")) {
                    return R.layout.fragment_orcamento_confirmacao_celula_complexa_pintura;
                }
                break;
            }
            case -1439842857: {
                if(tag.equals("layout/fragment_orcamento_principal_celula_complexa_0")) {
                    return R.layout.fragment_orcamento_principal_celula_complexa;
                }
                break;
            }
            case -1368026537: {
                if(tag.equals("layout/fragment_pedido_celula_complexa_pintura_0")) {
                    return R.layout.fragment_pedido_celula_complexa_pintura;
                }
                break;
            }
            case -1228225695: {
                if(tag.equals("layout/fragment_pedido_celula_trinca_0")) {
                    return R.layout.fragment_pedido_celula_trinca;
                }
                break;
            }
            case -1139604647: {
                if(tag.equals("layout/activity_orcamento_cliente_ja_existente_0")) {
                    return R.layout.activity_orcamento_cliente_ja_existente;
                }
                break;
            }
            case -1101964681: {
                if(tag.equals("layout/fragment_pedido_item_data_0")) {
                    return R.layout.fragment_pedido_item_data;
                }
                break;
            }
            case -1092470237: {
                if(tag.equals("layout/fragment_pedido_celula_simples_0")) {
                    return R.layout.fragment_pedido_celula_simples;
                }
                break;
            }
            case -904965010: {
                if(tag.equals("layout/activity_agenda_evento_0")) {
                    return R.layout.activity_agenda_evento;
                }
                break;
            }
            case -822314125: {
                if(tag.equals("layout/activity_financeiro_estorno_0")) {
                    return R.layout.activity_financeiro_estorno;
                }
                break;
            }
            case -665744591: {
                if(tag.equals("layout/fragment_orcamento_confirmacao_celula_conclusao_0")) {
                    return R.layout.fragment_orcamento_confirmacao_celula_conclusao;
                }
                break;
            }
            case -518978307: {
                if(tag.equals("layout/fragment_pedido_celula_complexa_ambiente_0")) {
                    return R.layout.fragment_pedido_celula_complexa_ambiente;
                }
                break;
            }
            case -237232145: {
                // Every tag compared here ends in "_0". A tag for the same layout with any other
                // suffix, such as "layout/activity_login_1", fails equals and returns 0.
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -162341741: {
                if(tag.equals("layout/fragment_orcamento_principal_celula_complexa_detalhe_0")) {
                    return R.layout.fragment_orcamento_principal_celula_complexa_detalhe;
                }
                break;
            }
            case 104027424: {
                if(tag.equals("layout/activity_orcamento_novo_cliente_0")) {
                    return R.layout.activity_orcamento_novo_cliente;
                }
                break;
            }
            case 224637263: {
                if(tag.equals("layout/fragment_orcamento_checklist_celula_complexa_0")) {
                    return R.layout.fragment_orcamento_checklist_celula_complexa;
                }
                break;
            }
            case 271827939: {
                if(tag.equals("layout/fragment_orcamento_principal_celula_trinca_detalhe_0")) {
                    return R.layout.fragment_orcamento_principal_celula_trinca_detalhe;
                }
                break;
            }
            case 380051076: {
                if(tag.equals("layout/popup_orcamento_confirmacao_descricao_0")) {
                    return R.layout.popup_orcamento_confirmacao_descricao;
                }
                break;
            }
            case 389396295: {
                if(tag.equals("layout/activity_orcamento_confirmacao_0")) {
                    return R.layout.activity_orcamento_confirmacao;
                }
                break;
            }
            case 705267293: {
                if(tag.equals("layout/activity_orcamento_checklist_0")) {
                    return R.layout.activity_orcamento_checklist;
                }
                break;
            }
            case 742733703: {
                if(tag.equals("layout/activity_meuperfil_consulta_0")) {
                    return R.layout.activity_meuperfil_consulta;
                }
                break;
            }
            case 1077788693: {
                if(tag.equals("layout/fragment_orcamento_checklist_celula_complexa_pintura_0")) {
                    return R.layout.fragment_orcamento_checklist_celula_complexa_pintura;
                }
                break;
            }
            case 1190538645: {
                if(tag.equals("layout/fragment_orcamento_confirmacao_celula_complexa_ambiente_0")) {
                    return R.layout.fragment_orcamento_confirmacao_celula_complexa_ambiente;
                }
                break;
            }
            case 1273807035: {
                if(tag.equals("layout/fragment_orcamento_confirmacao_celula_simples_0")) {
                    return R.layout.fragment_orcamento_confirmacao_celula_simples;
                }
                break;
            }
            case 1382737297: {
                if(tag.equals("layout/fragment_pedido_celula_complexa_0")) {
                    return R.layout.fragment_pedido_celula_complexa;
                }
                break;
            }
            case 1419164466: {
                if(tag.equals("layout/activity_orcamento_pagamento_cartao_0")) {
                    return R.layout.activity_orcamento_pagamento_cartao;
                }
                break;
            }
            case 1515178684: {
                if(tag.equals("layout/activity_cliente_detalhe_0")) {
                    return R.layout.activity_cliente_detalhe;
                }
                break;
            }
            case 1563000568: {
                if(tag.equals("layout/activity_meuperfil_trocasenha_0")) {
                    return R.layout.activity_meuperfil_trocasenha;
                }
                break;
            }
            case 1657210940: {
                // Matching is exact and case-sensitive through equals. A tag differing only in
                // letter case, or with extra spaces, gets a different hash or fails equals, and so
                // returns 0.
                if(tag.equals("layout/popup_orcamento_escolha_tinta_0")) {
                    return R.layout.popup_orcamento_escolha_tinta;
                }
                break;
            }
            case 1722888697: {
                if(tag.equals("layout/fragment_orcamento_confirmacao_celula_complexa_0")) {
                    return R.layout.fragment_orcamento_confirmacao_celula_complexa;
                }
                break;
            }
            case 1951770575: {
                if(tag.equals("layout/activity_orcamento_finalizar_0")) {
                    return R.layout.activity_orcamento_finalizar;
                }
                break;
            }
        }
        // Shared result for a non-null tag that matched no case, or matched a hash but failed the
        // equals check.
        return 0;
    }

    /**
     * Looks up a binding-variable name by its integer id, where the id is simply the position of
     * that name in InnerBrLookup.sKeys; nothing else links ids to names here.
     */
    String convertBrIdToString(int id) {
        // Rejects negatives and anything at or past the table length, returning null instead of
        // letting the array access throw ArrayIndexOutOfBoundsException. With the 52 entries
        // below, ids 0 to 51 resolve, while 52 or -1 give null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Example: id 0 returns "_all", id 3 returns "Cliente", id 28 returns "id" and id 51
        // returns "uf".
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the table in a nested class means it is built only when convertBrIdToString first
     * reads sKeys, because Java initializes a class on first access to its static field. Being
     * private, it is reachable only from this file.
     */
    private static class InnerBrLookup {
        /**
         * Order is the contract. Each name's index is its id, so inserting or removing an entry
         * shifts every later id and makes existing ids resolve to a different name. Appending at
         * the end leaves the current ids unchanged, and the bounds check above adapts to the new
         * length by itself.
         */
        static String[] sKeys = {
            "_all"
            ,"AgendaIncluirEvento"
            ,"Agendamento"
            ,"Cliente"
            ,"ClienteEntrada"
            ,"ConfiguracaoTinta"
            ,"Franqueado"
            ,"Item"
            ,"ItemCalendario"
            ,"ItemOrcamento"
            ,"LoginEntrada"
            ,"Pagamento"
            ,"PagamentoCartao"
            ,"TrocaSenha"
            ,"altura"
            ,"bairro"
            ,"celular"
            ,"cep"
            ,"cidade"
            ,"cnpj"
            ,"complemento"
            ,"comprimento"
            ,"confirmaNovaSenha"
            ,"cpf"
            ,"dadosEstorno"
            ,"data_final"
            ,"data_inicial"
            ,"email"
            ,"id"
            ,"idTexto"
            ,"id_endereco"
            ,"id_franquia"
            ,"id_tipo_cadastro"
            ,"id_usuario"
            ,"indice"
            ,"largura"
            ,"logradouro"
            ,"motivo"
            ,"nome"
            ,"novaSenha"
            ,"numero"
            ,"observacao"
            ,"quantidadeInterruptores"
            ,"quantidadeJanelas"
            ,"quantidadePortas"
            ,"rg"
            ,"senha"
            ,"senhaAtual"
            ,"tamanhoTrinca"
            ,"telefone"
            ,"texto"
            ,"uf"};
    }
}
