<!DOCTYPE html>
<html lang="vi">
<head>
<meta charset="utf-8">
<title>Sửa lỗi font chữ trong Word, Excel bằng bộ gõ</title>
<meta name="keywords" content="sửa lỗi font, lỗi font word, lỗi font excel, bộ gõ tiếng việt">
<meta property="og:description" content="Cách chuyển mã văn bản bị lỗi font trong Word và Excel về Unicode chỉ với vài thao tác đơn giản.">
</head>
<body>
<div class="menu"><a href="/">Thủ thuật</a></div>
<div class="ml l">
<h1>Sửa lỗi font chữ trong Word, Excel bằng bộ gõ</h1>
<p>Văn bản soạn bằng bảng mã cũ thường hiển thị sai dấu khi mở trên máy tính khác. Bài viết này hướng dẫn bạn chuyển mã về Unicode để đọc được bình thường.</p>
<p>Bước 1: Mở tài liệu, bôi đen đoạn văn bản bị lỗi rồi sao chép vào bộ nhớ tạm.</p>
<p><img src="https://i1.taimienphi.vn/Images/thumb.gif" data-original="https://i1.taimienphi.vn/tmp/cf/aut/hinh-1.jpg" alt="Sửa lỗi font chữ trong Word, Excel bằng bộ gõ"></p>
<p>Bước 2: Mở công cụ chuyển mã của bộ gõ, chọn bảng mã nguồn và bảng mã đích là Unicode, sau đó bấm chuyển mã.</p>
<p>Bước 3: Dán lại nội dung vào tài liệu và chọn một font chữ hỗ trợ Unicode như Arial hoặc Times New Roman.</p>
</div>
<div class="footer"><img src="https://i1.taimienphi.vn/Images/thumb.gif" data-original="https://i1.taimienphi.vn/tmp/cf/aut/logo.png" alt="logo"></div>
</body>
</html>
