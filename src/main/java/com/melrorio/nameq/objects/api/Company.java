/*
 * Serializable company record. Its fields are spelled as raw snake_case keys with no annotations,
 * so a reflection-based mapper binds them unchanged. Every field is a String except favority.
 */
package com.melrorio.nameq.objects.api;

import java.io.Serializable;

public class Company  implements Serializable {

    /**
     * Kept as a String, while Customer and the cards table hold cmp_cd as a number, so moving a
     * value between them needs parsing.
     */
    public String cmp_cd;
    public String cmp_nm_j;
    public String  cmp_nm;
    public String bz_typ;
    public String ind_cd_n;
    public String ind_nm;
    public String ind_nm_10;
    public String bz_ins_no;    // 사업자번호
    public String bz_num;
    public String corp_ins_no;  // 법인번호
    public String estab_ymd;    // 사업자등록현황 설립일자
    public String zip_cd;
    public String gb;
    public String i_addr;
    public String c_addr1;
    public String c_addr2;
    public String n_addr;
    public String n_addr1;
    public String n_addr2;
    public String mgr_nm;
    public String emp_no;
    public String typ;
    public String typ2;
    public String sort;
    public String mn_off;
    public String tel;
    public String crp;
    public String tel_etc;
    /**
     * The only non-String field; as an int it reads 0 when never set.
     */
    public int favority;


    /**
     * Prints every field in declaration order, and a null String appears as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "Company{" +
                "cmp_cd='" + cmp_cd + '\'' +
                ", cmp_nm_j='" + cmp_nm_j + '\'' +
                ", cmp_nm='" + cmp_nm + '\'' +
                ", bz_typ='" + bz_typ + '\'' +
                ", ind_cd_n='" + ind_cd_n + '\'' +
                ", ind_nm='" + ind_nm + '\'' +
                ", ind_nm_10='" + ind_nm_10 + '\'' +
                ", bz_ins_no='" + bz_ins_no + '\'' +
                ", bz_num='" + bz_num + '\'' +
                ", corp_ins_no='" + corp_ins_no + '\'' +
                ", estab_ymd='" + estab_ymd + '\'' +
                ", zip_cd='" + zip_cd + '\'' +
                ", gb='" + gb + '\'' +
                ", i_addr='" + i_addr + '\'' +
                ", c_addr1='" + c_addr1 + '\'' +
                ", c_addr2='" + c_addr2 + '\'' +
                ", n_addr='" + n_addr + '\'' +
                ", n_addr1='" + n_addr1 + '\'' +
                ", n_addr2='" + n_addr2 + '\'' +
                ", mgr_nm='" + mgr_nm + '\'' +
                ", emp_no='" + emp_no + '\'' +
                ", typ='" + typ + '\'' +
                ", typ2='" + typ2 + '\'' +
                ", sort='" + sort + '\'' +
                ", mn_off='" + mn_off + '\'' +
                ", tel='" + tel + '\'' +
                ", crp='" + crp + '\'' +
                ", tel_etc='" + tel_etc + '\'' +
                ", favority=" + favority +
                '}';
    }
}
