package com.calmelin.aplicativoandroid.util;

/**
 * Validações de campos de cadastro.
 */
public class Validacoes {

    /**
     * Checks a mobile number typed with the "(##)#####-####" mask. Only the digits count: there
     * must be 11 of them, a two-digit area code with no zero in it and a number starting with 9,
     * e.g. "(11)91234-5678".
     */
    public static boolean isTelefone(String telefone) {
        if (telefone == null) return false;

        String digitos = telefone.replaceAll("[^0-9]", "");
        if (digitos.length() != 11) return false;

        // DDD de 11 a 99, sem zero em nenhum dos dígitos
        if (digitos.charAt(0) == '0' || digitos.charAt(1) == '0') return false;

        // celular: o número começa com 9
        return digitos.charAt(2) == '9';
    }

    /**
     * Checks a CPF given as 11 digits only (dots and dash already removed). Numbers made of one
     * repeated digit pass the check-digit test but are not valid CPFs, so they are rejected.
     */
    public static boolean isCPF(String cpf) {
        if (cpf == null || !cpf.matches("[0-9]{11}")) return false;

        if (cpf.matches("(\\d)\\1{10}")) return false;

        return cpf.charAt(9) == digitoVerificador(cpf, 9)
                && cpf.charAt(10) == digitoVerificador(cpf, 10);
    }

    /**
     * Calcula o dígito verificador a partir dos primeiros 'quantidade' dígitos (pesos de
     * quantidade + 1 até 2).
     */
    private static char digitoVerificador(String cpf, int quantidade) {
        int soma = 0;
        int peso = quantidade + 1;
        for (int i = 0; i < quantidade; i++) {
            soma += (cpf.charAt(i) - '0') * peso--;
        }

        int resto = 11 - (soma % 11);
        int digito = resto >= 10 ? 0 : resto;
        return (char) ('0' + digito);
    }
}
