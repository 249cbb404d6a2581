/*
 * Builds an HTML author box for one post detail and writes it back through JdbcGobal. A random
 * index below the post count selects a group of posts, and each post becomes a link labelled with
 * its first keyword. The box lists a name, birth date, job, phone number, home city, five hobbies
 * and a short introduction, each drawn at random from the static lists or number ranges further
 * down. That introduction also embeds the links.
 */
package AldaTro;

import Database.JdbcGobal;

import Entities.Post;
import Entities.PostDetail;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SpinTagToOnePostDetail {

    public SpinTagToOnePostDetail() {
    }

    /**
     * Only the final updatePostDetail call writes anything; the rest of the method builds strings
     * in memory.
     */
    public void spinTagToPostDetail(PostDetail postDetail, JdbcGobal jdbcGobal, int numPost) throws SQLException {
        String tagHtmlContent = "";
        // nextInt needs a positive bound, so numPost of zero or less throws
        // IllegalArgumentException here before any query runs.
        int indPost = getRandom(numPost);
            List<Post> postList = jdbcGobal.getPostByInd(indPost);
            for (Post post : postList) {
                // Link paths take the form /post/<url>/<id>; for url "abc" and id 12 this gives
                // /post/abc/12.
                String url = "/post/" + post.getUrl() + "/" + post.getId();
                // Only the text before the first comma is used: "java,jdbc" gives "java". An empty
                // keywords string gives an empty link text, and null keywords throw
                // NullPointerException.
                String keyword = post.getKeywords().split(",")[0];
                // Every link is followed by " ,", so the joined list ends with a trailing comma.
                // An empty post list leaves tagHtmlContent empty.
                String aTag = " <a href='" + url + "'>" + keyword + "</a> ,";
                tagHtmlContent += aTag;
            }
            // Opens the styled container and the unordered list; endTag closes both, so the list
            // items must go between them.
            String openTag = "<div id=\"content\" style=\"display: inline-block;background: #eff5f9;border: 1px solid #9cd5f4;border-radius: 4px;/*! width: 52%; */padding: 1.5%;margin-bottom: 10px;font-size: 14px;padding: 10px 10px 10px 20px;\">\n"
                    + "  <p style=\"text-align:center;width:100%;font-weight: bold;\">Thông tin tác giả : </p><p>\n</p><ul id=\"ul_content\">";
            String endTag = "</ul>\n" + "</div>";
            // The name is drawn once and stored because it appears twice, in the name item and
            // again in the introduction.
            String name = getRandomName();
            String authorName = "<li> <p><strong>Bút danh: </strong> " + name + "</p></li>";
            String birth = "<li> <p><strong>Ngày sinh: </strong> " + getRandomDate() + " </p></li>";
            String job = "<li> <p><strong>Chức vụ: </strong> " + getRandomJob() + " của NewThang </p></li>";
            String phone = "<li> <p><strong>Số điện thoại: </strong>" + getRandomPhoneNumber() + "</p></li>";
            String from = "<li> <p><strong>Quê quán: </strong> " + getRandomCity() + "</p></li>";
            // Each hobby is an independent draw, so the same hobby can appear more than once in
            // the five.
            String hobby = "<li> <p><strong>Sở thích: </strong> " + getRandomHobby() + ", " + getRandomHobby() + ", " + getRandomHobby() + ", " + getRandomHobby() + ", " + getRandomHobby() + "</p></li>";
            // Three independent trait draws may also repeat. The link list from the loop above is
            // placed at the end of this item.
            String intro = "<li> <p><strong>Giới thiệu về bản thân: </strong> <span class=\"content\">Mình là " + name
                    + ", mình là một nguời " + getRandomCharacter() + ", " + getRandomCharacter() + ", " + getRandomCharacter()
                    + ", mình rất yêu thích nghề viết và muốn chia sẻ kiến thức và sự hiểu biết của mình cho các bạn."
                            + " Mình xin gợi ý một số bài viết liên quan như: " + tagHtmlContent + "</span> </p></li>";
            // Order of concatenation sets the order of the list items in the final HTML.
            String authorTag = openTag + authorName + birth + job + phone + from + hobby + intro + endTag;
            jdbcGobal.updatePostDetail(postDetail, authorTag);
    }

    /**
     * Returns a value from 0 to size - 1; for size 100 the largest result is 99.
     */
    public int getRandom(int size) {
        Random random = new Random();
        return random.nextInt(size);
    }

    /**
     * Each helper builds a new Random per call and picks a uniform index into its list, so an
     * entry listed twice is twice as likely to come up.
     */
    public String getRandomName() {
        Random random = new Random();
        return nameList.get(random.nextInt(nameList.size()));
    }

    public String getRandomJob() {
        Random random = new Random();
        return jobList.get(random.nextInt(jobList.size()));
    }

    public String getRandomCity() {
        Random random = new Random();
        return cityList.get(random.nextInt(cityList.size()));
    }

    public String getRandomHobby() {
        Random random = new Random();
        return hobbyList.get(random.nextInt(hobbyList.size()));
    }

    public String getRandomCharacter() {
        Random random = new Random();
        return characterList.get(random.nextInt(characterList.size()));
    }

    public String getRandomDate() {

        Random random = new Random();
        // Day ranges 1 to 30, month 1 to 8 and year 1980 to 1989, drawn independently of each
        // other.
        int day = random.nextInt(30) + 1;
        int month = random.nextInt(8) + 1;
        int year = random.nextInt(10) + 1980;
        // No zero padding: day 5, month 3, year 1984 gives "5/3/1984".
        String date = day + "/" + month + "/" + year;
        return date;
    }

    public String getRandomPhoneNumber() {
        Random random = new Random();
        // nextInt(89999999) yields 0 to 89999998, so adding 10000000 keeps the result between
        // 10000000 and 99999998, always eight digits.
        int phone = random.nextInt(89999999) + 10000000;
        // The prefix adds four characters to the eight digits; a draw of 0 gives "+84910000000".
        String phoneString = "+849" + phone;
        return phoneString;
    }

    /**
     * Public static and mutable: a change to this array from anywhere also changes what
     * getRandomHobby returns.
     */
    public static String[] arrHobby = {
        "thích bóng đá",
        "thích trồng hoa",
        "cho ăn và quan sát các loài chim địa phương",
        "nuôi hoặc bồi dưỡng động vật",
        "nhiếp ảnh",
        "thổi gốm hoặc thủy tinh",
        "làm đồ trang sức",
        "trang trí nội thất",
        "văn bản sáng tạo",
        "hát, sáng tác hoặc nhảy",
        "xem phim",
        "chơi bài hoặc trò chơi trên bàn",
        "câu đố làm việc",
        "giao lưu với Twitter, Facebook hoặc Skype",
        "nghiên cứu và duyệt Internet",
        "chơi trò chơi điện tử",
        "viết blog",
        "đọc hiểu",
        "tham gia Marathons",
        "xây dựng cơ thể và tập thể dục",
        "nhảy dây",
        "võ thuật",
        "ăn uống lành mạnh",
        "yoga hoặc thiền",
        "săn bắn hoặc câu cá",
        "thể thao mùa đông",
        "cuộc đua",
        "thể thao dưới nước",
        "đi bộ đường dài hoặc Leo núi",
        "đối tượng Thiên nhiên",
        "Tem hoặc Xu",
        "Truyện tranh, Tạp chí cũ, Ấn bản đầu tiên của sách",
        "Bưu thiếp hoặc Quà lưu niệm khi đi du lịch",
        "Sưu tầm Vintage",
        " Các hoạt động ngoài trời như săn bắn, câu cá hoặc bắn cung ",
        "Chế biến gỗ hoặc đóng tủ",
        "Làm mới hoặc thay thế đồ cũ",
        "Thu thập các công cụ, súng hoặc kỷ vật thể thao cũ",
        "Mua sắm",
        "Lập kế hoạch",
        " Giải trí ",
        "Tạo công thức nấu ăn",
        "Nhảy Bungee và Thể thao mạo hiểm",
        "Học điều gì đó mới và khó",
        "Thu thập phiếu thưởng",
        "Thu thập phiếu thưởng",
        "Định vị lại",
        "Bán lại các mặt hàng",
        "Sưu tập các mẩu vé xem phim hoặc các kỷ vật bằng giấy khác",
        "Nấu ăn và sáng tạo công thức",
        "Săn bắt và phân loại",
        "Sở hữu một con ngựa và cưỡi đường mòn",
        "Trồng cây ăn quả và nuôi ong",
        "Có vườn rau và đóng hộp hoặc đông lạnh rau",
        "Tập thể dục và ăn uống lành mạnh",
        "Thử thách quấn dây",
        " Thử thách nhảy dây ",
        "Thử thách Ball-in-the-Air",
        " Thử thách trên băng ",
        "Thử thách xô nước đá",
        "Thử thách thức ăn cho trẻ",
        "Thử thách món ăn bí ẩn",
        "Thử thách thức ăn có thể",
        "Thử thách nếm thức ăn bằng bịt mắt",
        "Thử thách nguồn thực phẩm",
        "Thử thách làm móng",
        "Thử thách tạo mẫu tóc",
        "Thử thách trang điểm",
        "Xây tường bằng quân cờ domino",
        "Xây nhà bằng các khối xây hoặc gạch nhựa lồng vào nhau"
    };
    /**
     * Arrays.asList gives a fixed-size list backed by arrHobby, so set works but add or remove
     * throws UnsupportedOperationException.
     */
    public static List<String> hobbyList = Arrays.asList(arrHobby);

    public static String[] arrName = {
        "Nguyễn Đức",
        "Nguyễn Đức Nghiêm",
        "Nguyễn Đức Tưởng",
        "Nguyễn Đinh",
        "Nguyễn Xin",
        "Nguyễn Khế",
        "Nguyễn Thị Chanh",
        "Nguyễn Thị Mai",
        "Nguyễn Cầu",
        "Nguyễn Dạn",
        "Nguyễn Thị Tấn",
        "Nguyễn Thị Nguyệt",
        "Nguyễn Thị Thư",
        "Nguyễn Văn Lang",
        "Nguyễn Trạng",
        "Nguyễn Thái Tịch",
        "Nguyễn Thị Tường Gấm",
        "Nguyễn Văn Tân",
        "Nguyễn Thị Thùy Trang",
        "Nguyễn Chí Sanh",
        "Nguyễn Hoài Yến Nhi",
        "Nguyễn Thị Tú",
        "Nguyễn Văn Thái",
        "Nguyễn Ngọc",
        "Nguyễn Tâm",
        "Nguyễn Văn Hổ",
        "Nguyễn Thị Kim Vân",
        "Nguyễn Bin",
        "Nguyễn Thị Kim Loan",
        "Nguyễn Thị Kim Khuê",
        "Nguyễn Thôi",
        "Nguyễn Thế",
        "Nguyễn Thị Mịn",
        "Nguyễn Văn Mức",
        "Nguyễn Thị Quyên",
        "Nguyễn Thiều Tuân",
        "Nguyễn Gia Huy",
        "Nguyễn Duy Hoài",
        "Nguyễn Thị Tuyết",
        "Nguyễn Văn Tuấn",
        "Nguyễn Thị Chi",
        "Nguyễn Thị Hạp",
        "Nguyễn Thị Mi",
        "Nguyễn Văn Thất",
        "Nguyễn Thị Ngọc",
        "Nguyễn Thị Ngà",
        "Nguyễn Văn Nhân",
        "Nguyễn Thị Nga",
        "Nguyễn Thị Lan",
        "Nguyễn Đức Cẩn",
        "Nguyễn Đức Linh",
        "Nguyễn Đức Dụ",
        "Nguyễn Khiêm",
        "Nguyễn Thị Thập",
        "Nguyễn Thị Ngọc",
        "Nguyễn Thị Huyền",
        "Nguyễn Thế Nguyễn",
        "Nguyễn Thị Kim Quyên",
        "Nguyễn Thị Kim Duyên",
        "Nguyễn Thế Truyền",
        "Nguyễn Đình Lân",
        "Nguyễn Thị Kim Túc",
        "Nguyễn Thị Kim Trử",
        "Nguyễn Đình Luân",
        "Nguyễn Thị Ly",
        "Nguyễn Thị Liên",
        "Nguyễn Thị Hoan"
    };
    /**
     * Backed by arrName the same way; getRandomName indexes it, and an empty array would make
     * nextInt throw.
     */
    public static List<String> nameList = Arrays.asList(arrName);
    
    public static String[] arrJob = {
        "Tổng biên tập",
        "Người viết bài",
        "Nhà văn",
        "Nhà sáng tạo",
        "Nhân viên viết thuê",
        "Chuyên gia khoa học",
        "Chuyên gia tài chính",
        "Sinh viên thực tập",
        "Nhân viên kì cựu",
        "Nhà điều hành",
        "Ban quản lý",
        "Nhà thơ",
        "Nhà thuyết minh"
    };
    /**
     * Backed by arrJob; getRandomJob's pick goes into the job item before a fixed suffix.
     */
    public static List<String> jobList = Arrays.asList(arrJob);

    public static String[] arrCharacter = {
        "vui tính",
        "hòa đồng",
        "lãng mạn",
        "nhạy cảm",
        "mơ mộng",
        "trăng hoa",
        "dễ thương",
        "yêu cái đẹp",
        "thích tìm tòi",
        "nhạy cảm",
        "có tư duy tốt",
        "mê khoa học",
        "mê văn học",
        "dốt Toán",
        "hay ho",
        "thích rap",
        "thích chơi piano",
        "thích chơi guitar",
        "nhạy cảm với âm nhạc",
        "yêu Linh",
        "yêu Văn",
        "Yêu Toán"
    };
    /**
     * Backed by arrCharacter; getRandomCharacter is called three times for each introduction.
     */
    public static List<String> characterList = Arrays.asList(arrCharacter);

    public static String[] arrCity = {
        "Cần Thơ",
        "Đà Nẵng",
        "Hải Phòng",
        "Bắc Ninh",
        "Hà Giang",
        "Yên Bái",
        "Hà Nội",
        "Hồ Chí Minh",
        "Lào Cai",
        "Tuyên Quang",
        "Cần Thơ",
        "Sài Gòn",
        "Hải Dương",
        "Nghệ An",
        "Đồng Nai",
        "Bình Dương",
        "Bắc Ninh",
        "Hưng Yên",
        "Quảng Ninh",
        "Phú Thọ",
        "Hà Nam",
        "Quảng Ngãi",
        "Thái Bình",
        "Hậu Giang",
        "Lai Châu",
        "Thái Nguyên",
        "Ninh Bình",
        "Yên Bái"
    };
    /**
     * Backed by arrCity; getRandomCity's pick fills the home city item.
     */
    public static List<String> cityList = Arrays.asList(arrCity);

}
