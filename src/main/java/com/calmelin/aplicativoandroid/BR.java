/*
 * Integer ids for the names that the binding layer refers to, one constant per name, with no
 * logic. The values run from 0 to 51 with no gaps, and the names appear in ASCII order, with
 * capitalized names before lowercase ones.
 */
package com.calmelin.aplicativoandroid;

/**
 * Classe para auxiliar a compatibilidade com pré-releases da ferramenta
 * de ligações de modelo e visualização (MBV)
 * <p>
 * Esta classe deve estar auto gerada durante a compilação. Se esta classe não foi gerada
 * tente executar Clean Project
 */
public class BR {
    /**
     * Id 0 is kept for _all, so it never matches a single named property; every other name gets a
     * distinct positive id.
     */
    public static final int _all = 0;
    public static final int AgendaIncluirEvento = 1;
    public static final int Agendamento = 2;
    public static final int Cliente = 3;
    public static final int ClienteEntrada = 4;
    public static final int ConfiguracaoTinta = 5;
    public static final int Franqueado = 6;
    public static final int Item = 7;
    public static final int ItemCalendario = 8;
    public static final int ItemOrcamento = 9;
    public static final int LoginEntrada = 10;
    public static final int Pagamento = 11;
    public static final int PagamentoCartao = 12;
    public static final int TrocaSenha = 13;
    /**
     * The lowercase names start here. Because each value follows its position in the sorted list,
     * adding a name in sort order would renumber every name after it, so callers should use the
     * constant and never its literal number.
     */
    public static final int altura = 14;
    public static final int bairro = 15;
    public static final int celular = 16;
    public static final int cep = 17;
    public static final int cidade = 18;
    public static final int cnpj = 19;
    public static final int complemento = 20;
    public static final int comprimento = 21;
    public static final int confirmaNovaSenha = 22;
    public static final int cpf = 23;
    public static final int dadosEstorno = 24;
    public static final int data_final = 25;
    public static final int data_inicial = 26;
    public static final int email = 27;
    public static final int id = 28;
    public static final int idTexto = 29;
    public static final int id_endereco = 30;
    public static final int id_franquia = 31;
    public static final int id_tipo_cadastro = 32;
    public static final int id_usuario = 33;
    public static final int indice = 34;
    public static final int largura = 35;
    public static final int logradouro = 36;
    public static final int motivo = 37;
    public static final int nome = 38;
    public static final int novaSenha = 39;
    public static final int numero = 40;
    public static final int observacao = 41;
    public static final int quantidadeInterruptores = 42;
    public static final int quantidadeJanelas = 43;
    public static final int quantidadePortas = 44;
    public static final int rg = 45;
    public static final int senha = 46;
    public static final int senhaAtual = 47;
    public static final int tamanhoTrinca = 48;
    public static final int telefone = 49;
    public static final int texto = 50;
    public static final int uf = 51;
}
