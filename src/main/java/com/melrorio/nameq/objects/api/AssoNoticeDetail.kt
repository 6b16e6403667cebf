/*
 * Holds a notice detail response (result flag, message, attachment strings, reply list and one
 * detail record) as Parcelable so it can be passed between Android components. writeToParcel
 * writes the scalar fields first, then each list as a count followed by its elements, then the
 * nested detail record. The Parcel constructor reads everything back in exactly that order, and
 * the nested classes follow the same pattern. Any string read as null fails at its !! check.
 */
package com.melrorio.nameq.objects.api

import android.os.Parcel
import android.os.Parcelable

/**
 * attach_file, reply and value have no defaults, so callers must supply them.
 */
data class AssoNoticeDetail(
    var result: Boolean = false,
    var msg: String = "",
    var attach_file: ArrayList<String>,
    var reply: ArrayList<AssociationNoticeReply>,
    var value: AssociationDetailData)

    : Parcelable{
        /**
         * Reads the values in the same order writeToParcel writes them; result becomes true for
         * any non-zero int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            arrayListOf<String>().apply{
                // The count written before the strings controls the loop, e.g. a count of 2 means
                // two readString calls before the reply count is read.
                var size = parcel.readInt()
                while (size != 0) {
                    add(parcel.readString()!!)
                    size--
                }
            },
            arrayListOf<AssociationNoticeReply>().apply{
                var size = parcel.readInt()
                while (size != 0) {
                    // Each reply is read with the nested CREATOR and consumes exactly the seven
                    // values that reply wrote.
                    add(AssociationNoticeReply.CREATOR.createFromParcel(parcel))
                    size--
                }
            },
            AssociationDetailData.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as 1 or 0 and read back with != 0.
            parcel.writeInt(if (result) 1 else 0)
            parcel.writeString(msg)

            // The size goes first so the constructor knows how many strings follow.
            parcel.writeInt(attach_file.size)
            for(i in attach_file){
                parcel.writeString(i)
            }

            parcel.writeInt(reply.size)
            for(i in reply){
                // Replies are written inline, with no class name, so reading depends on using
                // AssociationNoticeReply.CREATOR at the same position.
                i.writeToParcel(parcel, 0)
            }
            // The detail record comes last and must stay last to match the constructor.
            value.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            // Returning 0 declares that no file descriptors are contained.
            return 0
        }

        override fun toString(): String {
            // Calls Any's implementation, which replaces the data class's field listing with the
            // class name and hash.
            return super.toString()
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable
         * mechanism looks up.
         */
        companion object CREATOR: Parcelable.Creator<AssoNoticeDetail> {
            override fun createFromParcel(parcel: Parcel): AssoNoticeDetail {
                return AssoNoticeDetail(parcel)
            }

            override fun newArray(size: Int): Array<AssoNoticeDetail?> {
                return arrayOfNulls(size)
            }
        }


    /**
     * A single reply, serialized as six strings with the int depth in the third slot.
     */
    data class AssociationNoticeReply(
        var muid: String = "",              //댓글 작성자
        var reg_date: String = "",          //댓글 작성일
        var depth: Int = -1,                //0인경우 대댓
        var photo1: String = "",            //작성자 프로필 이미지
        var name: String = "",              //작성자 닉네임
        var reply_contents: String = "",    //댓글 내용
        var ridx: String = "")              //댓글 인덱스

        :Parcelable{
        /**
         * The read order must mirror writeToParcel below; swapping two string reads would silently
         * swap their fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(muid)
            parcel.writeString(reg_date)
            parcel.writeInt(depth)
            parcel.writeString(photo1)
            parcel.writeString(name)
            parcel.writeString(reply_contents)
            parcel.writeString(ridx)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return super.toString()
        }

        companion object CREATOR: Parcelable.Creator<AssociationNoticeReply> {
            override fun createFromParcel(parcel: Parcel): AssociationNoticeReply {
                return AssociationNoticeReply(parcel)
            }

            override fun newArray(size: Int): Array<AssociationNoticeReply?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * The notice body record: ten values, with int fields at the third, fifth and seventh
     * positions.
     */
    data class AssociationDetailData(
        var notice_title: String = "",      //제목
        var write_date: String = "",        //글 작성시간
        var wr_link: Int = 0,               //관련링크가 있을경우 주소값
        var show_date: String = "",         //-는 미리보기 O  -1은 미리보기 X
        var wr_good: Int = -1,              //좋아요 갯수
        var notice_contents: String = "",   //글 내용  , "{"filename":"","filepath":"","filesize":""}"
        var wr_hit: Int = 0,                //조회수
        var is_use: String = "",            //미사용
        var my_attend: String = "",         //Y일경우 나의 자석좋아요
        var notice_type: String = "")       //일반, 자석

        : Parcelable {
        /**
         * Mirrors writeToParcel, reading readInt for wr_link, wr_good and wr_hit and readString
         * for every other field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(notice_title)
            parcel.writeString(write_date)
            parcel.writeInt(wr_link)
            parcel.writeString(show_date)
            parcel.writeInt(wr_good)
            parcel.writeString(notice_contents)
            parcel.writeInt(wr_hit)
            parcel.writeString(is_use)
            parcel.writeString(my_attend)
            parcel.writeString(notice_type)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return super.toString()
        }

        /**
         * Lets AssoNoticeDetail rebuild this record in place from the outer parcel.
         */
        companion object CREATOR: Parcelable.Creator<AssociationDetailData> {
            override fun createFromParcel(parcel: Parcel): AssociationDetailData {
                return AssociationDetailData(parcel)
            }

            override fun newArray(size: Int): Array<AssociationDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
